package app.debugmenu3;

import navigation.UpdateUrl;

/**
 * Navigation contract for the debug screens. getState exposes the current UpdateUrl.
 */
public interface ScreenNavigator {
   UpdateUrl getState();

   void navigateBack();

   void navigateUp();

   void reset();

   void dismiss();

   void refresh();
}
