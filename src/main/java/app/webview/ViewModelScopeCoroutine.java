/*
 * Coroutine body that, on Android 9 (API 28) and later, launches a WebViewVersionCheck for the
 * activity's WebViewViewModel. It gets the model from the activity's lazy holder. Under one lock,
 * it finds or creates the model's coroutine scope, stored under the ViewModelCoroutineScope job
 * key, so concurrent callers share one scope. On older versions it does nothing and returns unit.
 */
package app.webview;

import android.os.Build;

import c6.a0_2;
import c6.g1;
import c6.t_2;
import c6.u_2;

import com.tv.screens.webview.WebViewViewModel;
import com.tv.screens.webview.WebviewActivity;

import t5.p_2;

public final class ViewModelScopeCoroutine extends n5.f_2 implements p_2 {

    public final WebviewActivity activity;

    /**
     * Passed to the version check as its decimal string; for example, 42 becomes "42".
     */
    public final long sessionId;

    public ViewModelScopeCoroutine(final WebviewActivity activity, final long sessionId, final l5.e_2 completion) {
        super(completion);
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public final l5.e_2 a(final Object value, final l5.e_2 completion) {
        return new ViewModelScopeCoroutine(activity, sessionId, completion);
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final ViewModelScopeCoroutine coroutine =
                (ViewModelScopeCoroutine) a((t_2) scope, (l5.e_2) completion);
        final i5.i_2 unit = i5.i_2.a;
        // Whatever n returns is ignored, and unit is returned instead.
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final Object n(final Object obj) {
        m5.a_2 suspended = m5.a_2.COROUTINE_SUSPENDED;
        u_2.n0(obj);
        if (Build.VERSION.SDK_INT >= 28) {
            final WebViewViewModel model = (WebViewViewModel) activity.viewModelLazy.a();
            final String sessionKey = String.valueOf(sessionId);
            final WebviewActivity context = activity;
            model.getClass();
            l5.g_2.o(context, "context");
            z0.a_2 scopeHolder;
            // Reuses the view model's coroutine scope, creating it on first use
            synchronized (m3.e_2.c) {
                scopeHolder = (z0.a_2) model.c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");

                if (scopeHolder == null) {
                    l5.j_2 dispatcher;
                    // If reading the dispatcher throws IllegalStateException, l5.k_2.k is used
                    // instead, so creating the scope still succeeds.
                    try {
                        final h6.d_2 mainDispatcher = a0_2.a;
                        dispatcher = ((d6.c_2) g6.n_2.a).p;
                    } catch (IllegalStateException ignored) {
                        dispatcher = l5.k_2.k;
                    }

                    // The new scope is stored on the model before the lock is released, so later
                    // callers reuse it instead of creating another.
                    scopeHolder = new z0.a_2(dispatcher.C(new g1(null)));
                    model.a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scopeHolder);
                }
            }
            l5.g_2.d0(scopeHolder, null, new WebViewVersionCheck(model, sessionKey, context, null), 3);
        }
        return i5.i_2.a;
    }
}
