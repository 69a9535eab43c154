/*
 * Base activity that inflates R.layout.activity_main. It supplies a per-activity component holder,
 * created lazily, and a view-model factory. c builds the holder at most once with double-checked
 * locking on componentLock; the volatile field makes the built holder visible to other threads. l
 * wraps the default factory together with components taken from the application's AppComponent and
 * passes a single WebViewViewModel key.
 */
package app.webview;

import android.app.Activity;

import androidx.lifecycle.d1_2;

import c6.u_2;

import com.lanvaza.player.R;

import app.di.AppComponent;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class BaseActivity extends g.m_2 implements f5.b_2 {

    public volatile e5.b_2 generatedComponentHolder;
    public final Object componentLock;
    public boolean injected;

    public BaseActivity() {
        super(R.layout.activity_main);
        componentLock = new Object();
        injected = false;
        k(new g.l_2(this, 1));
    }

    @Override
    public final Object c() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new e5.b_2((Activity) this);
                }
            }
        }

        return generatedComponentHolder.c();
    }


    @Override
    public final d1_2 l() {
        final d1_2 defaultFactory = super.l();
        final AppComponent component = (AppComponent) u_2.x(d5.a_2.class, this);
        final Set<String> viewModelKeys = Collections.singleton("com.tv.screens.webview.WebViewViewModel");
        final i.g_2 componentBuilder = new i.g_2(component.applicationComponent, component.retainedComponent);

        return new d5.d_2(viewModelKeys, Objects.requireNonNull(defaultFactory), componentBuilder);
    }
}
