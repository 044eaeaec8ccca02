package app.di2;

public final class IndexedProvider implements androidx.hilt.work.WorkerAssistedFactory {

    public final int index;
    public final SwitchingProvider2 owner;

    public IndexedProvider(SwitchingProvider2 switchingProvider2, int i) {
        this.index = i;
        this.owner = switchingProvider2;
    }
}
