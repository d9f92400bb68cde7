/*
 * Room insertion adapter that serves three tables chosen by `kind`: 0 writes BeaconPowerRecord, 1
 * writes Push, and any other value writes News. createQuery and bind must agree, because bind
 * fills the ? placeholders by 1-based position in the column order of that kind's SQL. Lists and
 * nested objects are flattened to text, through Gson for records and pushes and through
 * Converters.list2String for news. Nullable fields become SQL NULL.
 */
package app.db

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.fenveria.tsf.imuse.api.bean.News
import com.fenveria.tsf.model.BeaconPowerRecord
import com.fenveria.tsf.model.Push
import com.fenveria.tsf.util.GsonProvider
import converter.Converters

class EntityInsertAdapter(
  val owner: Any?,
  database: RoomDatabase,
  val kind: Int
) : EntityInsertionAdapter<Any>(database) {

  /**
   * BeaconPowerRecord and Push use INSERT OR REPLACE, so a row that clashes on a unique key is
   * replaced. News uses INSERT OR ABORT, so a clash makes the insert throw a constraint error
   * instead.
   */
  override fun createQuery(): String {
    return when (kind) {
      0 -> {
        "INSERT OR REPLACE INTO `BeaconPowerRecord` (`date`,`reportedMac`) VALUES (?,?)"
      }

      1 -> {
        "INSERT OR REPLACE INTO `Push` (`theKey`,`id`,`pushType`,`publicPush`,`geofencePush`,`beaconPush`,`title`,`titleEn`,`subTitle`,`image`,`audio`,`video`,`content`,`contentEn`,`timeStamp`,`timeInfo`,`opened`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      else -> {
        "INSERT OR ABORT INTO `News` (`a_id`,`title`,`content`,`image`,`link_title`,`link`,`zone`,`create_time`,`last_modify_time`,`post_time`) VALUES (?,?,?,?,?,?,?,?,?,?)"
      }
    }
  }

  /**
   * `entity` is cast to the class that matches `kind`, so passing any other class fails at the
   * cast.
   */
  override fun bind(statement: SupportSQLiteStatement, entity: Any) {
    when (kind) {
      0 -> {
        val obj = entity as BeaconPowerRecord

        if (obj.date == null) statement.bindNull(1) else statement.bindString(1, obj.date!!)
        // Gson writes a null list as the text null, which getRecord in the DAO parses back to
        // null.
        statement.bindString(2, GsonProvider.getGson().toJson(obj.reportedMac))
      }
      1 -> {
        val obj = entity as Push

        if (obj.theKey == null) statement.bindNull(1) else statement.bindString(1, obj.theKey!!)
        // `id` is a non-null Int, widened to Long because bindLong is the integer binder.
        statement.bindLong(2, obj.id.toLong())
        if (obj.pushType == null) statement.bindNull(3) else statement.bindLong(3, obj.pushType!!.toLong())
        // The three push-target fields are stored as JSON text.
        statement.bindString(4, GsonProvider.getGson().toJson(obj.publicPush))
        statement.bindString(5, GsonProvider.getGson().toJson(obj.geofencePush))
        statement.bindString(6, GsonProvider.getGson().toJson(obj.beaconPush))
        if (obj.title == null) statement.bindNull(7) else statement.bindString(7, obj.title!!)
        if (obj.titleEn == null) statement.bindNull(8) else statement.bindString(8, obj.titleEn!!)
        if (obj.subTitle == null) statement.bindNull(9) else statement.bindString(9, obj.subTitle!!)
        if (obj.image == null) statement.bindNull(10) else statement.bindString(10, obj.image!!)
        if (obj.audio == null) statement.bindNull(11) else statement.bindString(11, obj.audio!!)
        if (obj.video == null) statement.bindNull(12) else statement.bindString(12, obj.video!!)
        if (obj.content == null) statement.bindNull(13) else statement.bindString(13, obj.content!!)
        if (obj.contentEn == null) statement.bindNull(14) else statement.bindString(14, obj.contentEn!!)
        if (obj.timeStamp == null) statement.bindNull(15) else statement.bindLong(15, obj.timeStamp!!)
        if (obj.timeInfo == null) statement.bindNull(16) else statement.bindString(16, obj.timeInfo!!)
        // SQLite has no boolean type, so `opened` is stored as 1 or 0.
        statement.bindLong(17, (if (obj.opened) 1 else 0).toLong())
        if (obj.source == null) statement.bindNull(18) else statement.bindString(18, obj.source!!)
      }
      else -> {
        val obj = entity as News

        if (obj.a_id == null) statement.bindNull(1) else statement.bindLong(1, obj.a_id!!.toLong())
        if (obj.title == null) statement.bindNull(2) else statement.bindString(2, obj.title!!)
        if (obj.content == null) statement.bindNull(3) else statement.bindString(3, obj.content!!)
        // `image` and `zone` always bind the string from Converters.list2String and never bind
        // NULL.
        statement.bindString(4, Converters.list2String(obj.image))
        if (obj.link_title == null) statement.bindNull(5) else statement.bindString(5, obj.link_title!!)
        if (obj.link == null) statement.bindNull(6) else statement.bindString(6, obj.link!!)
        statement.bindString(7, Converters.list2String(obj.zone))
        if (obj.create_time == null) statement.bindNull(8) else statement.bindString(8, obj.create_time!!)
        if (obj.last_modify_time == null) statement.bindNull(9) else statement.bindString(9, obj.last_modify_time!!)
        if (obj.post_time == null) statement.bindNull(10) else statement.bindString(10, obj.post_time!!)
      }
    }
  }

}
