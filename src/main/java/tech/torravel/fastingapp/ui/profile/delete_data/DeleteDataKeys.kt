package tech.torravel.fastingapp.ui.profile.delete_data

/**
 * The result key of DeleteDataDialog's confirmation: the personal screen deletes the data on it
 * (its KEY_DELETE, the key ClickDispatcher's kind 14 sets).
 */
const val DELETE_DATA_CONFIRMED = "key_delete"
