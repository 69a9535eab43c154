/*
 * Coroutine body that does start-up work for a WebviewActivity and then starts network monitoring.
 * It first asks WebSettings for the default user agent, which loads the WebView engine. Next it
 * constructs an a0_2 and a b0_2 from it. A failure in either step is logged and swallowed, so the
 * later steps still run. Finally it launches a NetworkWatcher in the scope that a stored. k
 * creates that copy and runs n with unit.
 */
package app.webview;

import android.util.Log;
import android.webkit.WebSettings;

import c6.t_2;
import c6.u_2;

import com.tv.screens.webview.WebviewActivity;

import j6.a0_2;
import j6.b0_2;

import t5.p_2;

public final class EngineWarmupCoroutine extends n5.f_2 implements p_2 {

    public Object scope;

    public final WebviewActivity activity;

    public EngineWarmupCoroutine(final WebviewActivity activity, final l5.e_2 completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final l5.e_2 a(final Object value, final l5.e_2 completion) {
        final EngineWarmupCoroutine coroutine = new EngineWarmupCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object k(final Object scope, final Object completion) {
        final EngineWarmupCoroutine coroutine = (EngineWarmupCoroutine) a((t_2) scope, (l5.e_2) completion);
        return coroutine.n(i5.i_2.a);
    }

    @Override
    public final Object n(final Object obj) {
        final WebviewActivity activity = this.activity;
        final m5.a_2 suspended = m5.a_2.COROUTINE_SUSPENDED;
        u_2.n0(obj);
        final t_2 scope = (t_2) this.scope;
        try {
            // The returned string is discarded, because the call is made only to load the engine.
            WebSettings.getDefaultUserAgent(activity.getApplicationContext());
        } catch (final Exception e) {
            Log.e("WebviewActivity", "Failed to warmup Chromium engine", e);
        }

        try {
            final a0_2 sslProvider = new a0_2();
            new b0_2(sslProvider);
        } catch (Exception e) {
            Log.e("WebviewActivity", "Failed to warmup SSL Context", e);
        }
        final h6.d_2 dispatcher = c6.a0_2.a;
        l5.g_2.d0(scope, g6.n_2.a, new NetworkWatcher(activity, null), 2);
        return i5.i_2.a;
    }
}
