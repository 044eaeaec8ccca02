/*
 * Factory that builds a SqliteOpenHelper from an OpenHelperConfigBuilder.
 */
package app.database;

public interface Flow2 {
  SqliteOpenHelper create(OpenHelperConfigBuilder configuration);
}
