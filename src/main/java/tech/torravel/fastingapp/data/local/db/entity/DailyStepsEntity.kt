/*
 * Room row type for daily step totals, with Gson keys on three fields. The LocalDate is the
 * primary key, so one date identifies one row. The other fields default to zero, so a row can be
 * built from a date alone.
 */
package tech.torravel.fastingapp.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

@Entity(tableName = "daily_steps")
data class DailyStepsEntity(
    @PrimaryKey
    val date: LocalDate,
    val steps: Int = 0,
    @ColumnInfo("calories")
    @SerializedName("calories")
    val calories: Double = 0.0,
    @ColumnInfo("distance")
    @SerializedName("distance")
    val distance: Double = 0.0,
    @ColumnInfo("time")
    @SerializedName("time")
    val time: Long = 0L,
)
