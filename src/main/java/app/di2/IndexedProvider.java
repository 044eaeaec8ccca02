package app.di2;

public final class IndexedProvider implements f5.b_2 {

    public final int index;
    public final SwitchingProvider2 owner;

    public IndexedProvider(SwitchingProvider2 switchingProvider2, int i) {
        this.index = i;
        this.owner = switchingProvider2;
    }
}
