/*
 * Wraps a provider so that each call to b returns a fresh result of provider.a().
 */
package app.webview;

import b.q_2;

@SuppressWarnings("unchecked")
public final class FunctionAdapter extends u5.g_2 implements t5.a_2 {
    public final q_2 provider;

    public FunctionAdapter(final q_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object b() {
        return provider.a();
    }
}
