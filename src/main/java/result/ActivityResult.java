/*
 * Carries an activity's result code and optional returned intent, and can be written to a Parcel
 * and rebuilt through CREATOR. toString names the two standard codes and prints any other code as
 * a number.
 */
package result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import runtime.KotlinRuntime;

public final class ActivityResult implements Parcelable {
   public final int resultCode;
   public final Intent data;
   public static final Parcelable.Creator<ActivityResult> CREATOR = new android.support.v4.media.a_2(10);

   public ActivityResult(int resultCode, Intent data) {
      this.resultCode = resultCode;
      this.data = data;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder()).append("ActivityResult{resultCode=");
      String codeName;
      // For example, code 0 prints RESULT_CANCELED, -1 prints RESULT_OK and 5 prints 5.
      switch (this.resultCode) {
         case 0:
            codeName = "RESULT_CANCELED";
            break;
         case -1:
            codeName = "RESULT_OK";
            break;
         default:
            codeName = String.valueOf(this.resultCode);
      }

      return builder.append(codeName).append(", data=").append(this.data).append('}').toString();
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      KotlinRuntime.requireNonNullParameter(dest, "dest");
      dest.writeInt(this.resultCode);
      Intent data = this.data;
      // A 1 or 0 flag is written before the intent so the reader can tell whether one follows; a
      // null intent writes only the flag.
      dest.writeInt(data == null ? 0 : 1);
      if (data != null) {
         data.writeToParcel(dest, flags);
      }

   }
}
