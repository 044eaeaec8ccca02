package app.debugmenu3;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The debug menu's data-sync actions (DataSyncSection): the generate and delete jobs, and the
 * sync state.
 */
public interface DataSyncActions {
   StateFlow<DataSyncState> observeState();

   void startSync();

   void startPolling();

   void startTimer();

   void startReminder();

   void onRefreshClicked();
}
