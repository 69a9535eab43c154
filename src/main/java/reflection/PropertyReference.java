/*
 * Pairs a property name with a signature string. getName returns only the name, which preference
 * delegates use as their storage key.
 */
package reflection;

import delegation.PropertyDescriptor;

public final class PropertyReference implements PropertyDescriptor {
   public final String name;
   public final String signature;

   public PropertyReference(String name, String signature) {
      this.name = name;
      this.signature = signature;
   }

   @Override
   public String getName() {
      return this.name;
   }
}
