package contact

import profile.UserProfileField

/** One profile field's value, sent to Pelveno with the contact. */
data class UserProperty(val key: UserProfileField, val value: String)
