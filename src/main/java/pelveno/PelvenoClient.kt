package pelveno

/**
 * The Pelveno CRM client that screens and interactors are handed; PelvenoClientImpl is the one.
 */
interface PelvenoClient
