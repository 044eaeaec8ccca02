/*
 * Lists four cache levels whose ordinals follow the order NONE, BASIC, HEADERS, BODY.
 */
package app.cache3;

public enum CacheLevel {
  NONE,
  BASIC,
  HEADERS,
  BODY;
}
