/*
 * Getters for a report's title, body, source, code and two flags.
 */
package app.settings;

import billing2.Product;

public interface ConflictReport {

	String getTitle();

	String getBody();

	Product getSource();

	boolean isRetryable();

	boolean isDelayed();

	String getCode();
}
