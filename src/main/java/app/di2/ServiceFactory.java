package app.di2;

public final class ServiceFactory implements wm.a_2 {
    @Override
    public final Object get() {
        return new ml.g_2();
    }
}
