/*
 * Enumerates user profile properties, each holding two numeric ids: prodId and stageId. getId
 * reports prodId, and getEntries returns a cached list of all constants in declaration order.
 */
package profile;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import model.Identifiable;

import org.jetbrains.annotations.NotNull;

/**
 * User Profile Properties.
 */
public enum UserProfileField implements Identifiable {
  LANG(221490, 228070),
  PLATFORM(221491, 228069),
  PAYMENT_PLATFORM(221492, 228068),
  COUNTRY(221493, 228067),

  USER_NAME(221497, 228064),
  GENDER(221398, 228036),
  AGE(221498, 228047),
  ACTIVITY_LEVEL(221501, 228048),
  GOALS(259709, 259711),
  TARGET_BODY_TYPE(221503, 240488),
  WEIGHT(221504, 228050),
  TARGET_WEIGHT(221505, 228051),
  HEIGHT(221506, 228052),
  UNITS(221507, 228053),
  WEIGHT_UNITS(224481, 228062),
  HEIGHT_UNITS(224482, 228063),
  BMI(221508, 228054),
  IS_PAID(221509, 228055),
  CONSENT_NPS(221510, 228057),
  CONSENT_EMAIL(221411, 228066),
  NPS_GROUP(221511, 228058),
  OWN_USER_ID(221517, 228059),
  AB_CONTROL(221515, 228060),
  ADDITIONAL_SALES(221514, 228061),
  APPSFLYER_ID(221489, 228071);

  private final int prodId;
  private final int stageId;

  UserProfileField(int prodId, int stageId) {
    this.prodId = prodId;
    this.stageId = stageId;
  }

  /**
   * Satisfies Identifiable with the prod id; for example, LANG yields 221490 and GENDER yields
   * 221398.
   */
  @Override public int getId() {
    return prodId;
  }

  @NotNull
  public static EnumEntries<UserProfileField> getEntries() {
    return ENTRIES;
  }

  /**
   * Built once from values() during class initialisation, after the constants exist, so getEntries
   * sees every constant.
   */
  private static final EnumEntries<UserProfileField> ENTRIES = EnumEntriesKt.enumEntries(
      values());
}
