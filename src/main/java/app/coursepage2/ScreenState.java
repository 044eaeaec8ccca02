/*
 * Abstract UiState; each concrete state must supply a header and a CourseButton.
 */
package app.coursepage2;

import app.state4.UiState;

public abstract class ScreenState implements UiState {
    public abstract CoursePageStateHeader getEvent();

    public abstract CourseButton getButton();
}
