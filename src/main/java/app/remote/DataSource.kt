package app.remote

/**
 * A source of the app's remote data; the repositories cast it back to the wrapper that holds the API.
 */
interface DataSource
