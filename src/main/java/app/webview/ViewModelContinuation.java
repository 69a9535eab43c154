/*
 * Continuation for WebViewViewModel.fetchUpdate. When resumed, n stores the incoming result, sets
 * the top bit of label, and calls fetchUpdate again with null arguments and this continuation.
 */
package app.webview;

import com.tv.screens.webview.WebViewViewModel;

@SuppressWarnings("unchecked")
public final class ViewModelContinuation extends n5.c_2 {

    public final WebViewViewModel model;
    public Object result;
    public int label;

    public ViewModelContinuation(final WebViewViewModel model, final l5.e_2 completion) {
        super(completion);
        this.model = model;
    }

    @Override
    public final Object n(final Object x0) {
        result = x0;
        label |= Integer.MIN_VALUE;
        return model.fetchUpdate(null, null, this);
    }
}
