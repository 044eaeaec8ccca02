package app.coursepage2;

import app.state4.Effect;

/**
 * Common Effect supertype of MoveToPrevScreen, MoveToSeeAllScreen and ShowWelcomeToast.
 */
public abstract class ScreenEvent implements Effect {}
