/*
 * Stores four untyped fields whose roles depend on which constructor built the object, and `kind`
 * records which form it is. Built from the database, it acts as a Room DAO: `holder` is the
 * database, `adapter` inserts BeaconPowerRecord rows inside a transaction, and getRecord reads one
 * back with its MAC list decoded from JSON. Built from a file descriptor, it probes image headers
 * by trying each parser in turn. Built from a name, it collects value nodes into a linked list
 * that toString renders. Through the primary constructor it can also serve as a Glide transcoder
 * from drawables to bytes. Each method casts the fields to the types its own form stored, so
 * calling a method that belongs to another form fails at the cast.
 */
package app.db

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.Preconditions
import com.getkeepsafe.relinker.ApkLibraryInstaller
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fenveria.tsf.db.AppDatabase_Impl
import com.fenveria.tsf.model.BeaconPowerRecord
import com.fenveria.tsf.util.GsonProvider
import com.fenveria.tsf.util.ValueNode
import loader.LibraryLoader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.Locale

/**
 * `kind` is 0 for the database form, 2 for the descriptor form, 3 for the named list, and the
 * given id for the Int form; `holder`, `adapter` and `source` hold whatever that form put in them.
 */
class BeaconPowerDao(
  var holder: Any?, val kind: Int,
  var adapter: Any?, var source: Any?
) : ViewBinding, ResourceTranscoder<Drawable, ByteArray> {

  /**
   * The insert adapter is created with kind 0, so it writes BeaconPowerRecord rows with INSERT OR
   * REPLACE.
   */
  constructor(database: AppDatabase_Impl) : this(null, 0, null, null) {
    source = BeaconPowerConverters()
    holder = database
    adapter = EntityInsertAdapter(this, database, 0)
    DeleteTableStatement(database, 0)
  }

  /**
   * Only id 7 fills the fields, with a set, a loader and an installer; any other id leaves holder,
   * adapter and source null.
   */
  constructor(id: Int) : this(null, id, null, null) {
    when (id) {
      7 -> {
        val loader = LibraryLoader()
        val installer = ApkLibraryInstaller()
        holder = HashSet<Any>()
        adapter = loader
        source = installer
      }
    }
  }

  /**
   * `adapter` and `source` start on the same head node. `adapter` stays on it, while `source`
   * moves to each newly appended tail, and toString skips the head.
   */
  constructor(name: String) : this(null, 3, null, null) {
    adapter = ValueNode(0)
    source = adapter
    holder = name
  }

  /**
   * The null checks run before the fields are set, so a missing pool or parser list fails here
   * rather than during a later probe.
   */
  constructor(
    descriptor: ParcelFileDescriptor,
    parsers: ArrayList<*>,
    arrayPool: ArrayPool
  ) : this(null, 2, null, null) {
    Preconditions.checkNotNull(arrayPool, "Argument must not be null")
    holder = arrayPool
    Preconditions.checkNotNull(parsers, "Argument must not be null")
    adapter = parsers
    source = ParcelFileDescriptorRewinder(descriptor)
  }

  /**
   * Asks each parser, in list order, for the orientation and returns the first answer that is not
   * -1. Each attempt reads from a fresh buffered stream on the rewound descriptor, so one parser's
   * reads never shift where the next one starts. An empty list, or no parser answering, gives -1.
   */
  @Throws(IOException::class)
  fun a(): Int {
    val rewinder = source as ParcelFileDescriptorRewinder
    val arrayPool = holder as ArrayPool
    val parsers = adapter as ArrayList<*>
    val size = parsers.size
    for (index in 0 until size) {
      val parser = parsers[index] as ImageHeaderParser
      var stream: RecyclableBufferedInputStream? = null
      try {
        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
        val orientation = parser.getOrientation(stream, arrayPool)
        if (orientation != -1) {
          return orientation
        }
      } finally {
        // This runs on early return too, so rewindAndGet() is called on the descriptor after every parser
        // attempt.
        stream?.release()
        rewinder.rewindAndGet()
      }
    }
    return -1
  }

  /**
   * Uses the same probing as a(), but for the image type: the first result other than UNKNOWN
   * wins, and UNKNOWN is returned when no parser finds one.
   */
  @Throws(IOException::class)
  fun g(): ImageHeaderParser.ImageType {
    val rewinder = source as ParcelFileDescriptorRewinder
    val arrayPool = holder as ArrayPool
    val parsers = adapter as ArrayList<*>
    val size = parsers.size
    for (index in 0 until size) {
      val parser = parsers[index] as ImageHeaderParser
      var stream: RecyclableBufferedInputStream? = null
      try {
        stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
        val type = parser.getType(stream)
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type
        }
      } finally {
        stream?.release()
        rewinder.rewindAndGet()
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN
  }

  /**
   * Rewinds first, so decoding starts at the beginning of the file even after the header probes.
   * BitmapFactory returns null when the data can't be decoded or when the options only ask for
   * bounds.
   */
  fun c(options: BitmapFactory.Options): Bitmap? {
    val fd = (source as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor
    return BitmapFactory.decodeFileDescriptor(fd, null, options)
  }

  /**
   * Links a new node after the current tail held in `source`, then makes it the tail; the value is
   * kept as given, and toString expands arrays later.
   */
  fun addNode(value: Any?, name: String?) {
    val node = ValueNode(0)
    (source as ValueNode).next = node
    source = node
    node.value = value
    node.name = name
  }

  /**
   * Needs `holder` to be a ConstraintLayout, which only the primary constructor can supply; every
   * other form fails at this cast.
   */
  override fun getRoot(): View {
    return holder as ConstraintLayout
  }

  /**
   * System.mapLibraryName turns the base name into the platform file name, and the file is placed
   * in the app-private "lib" directory, which getDir creates if it is missing.
   */
  fun getLibraryFile(context: Context): File {
    val fileName = System.mapLibraryName("pl_droidsonroids_gif")
    return File(context.getDir("lib", 0), fileName)
  }

  /**
   * Wraps a bitmap drawable's bitmap in a pooled BitmapResource and hands it to the bitmap
   * transcoder in `adapter`. Passes a GIF drawable unchanged to the transcoder in `source`.
   * Returns null for any other drawable.
   */
  override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
    val drawable = resource.get() as Drawable
    return when {
      drawable is BitmapDrawable -> {
        val bitmapResource = BitmapResource.obtain(
          drawable.bitmap,
          holder as BitmapPool
        )
        @Suppress("UNCHECKED_CAST")
        (adapter as ResourceTranscoder<Bitmap, ByteArray>).transcode(bitmapResource!!, options)
      }
      drawable is GifDrawable -> {
        @Suppress("UNCHECKED_CAST")
        (source as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
      }
      else -> null
    }
  }

  // Builds "name{key=value, ...}" from the chain of value nodes
  override fun toString(): String {
    // Only the named-list form builds custom text. For example, name "Size" followed by
    // addLong("w", 5) gives Size{w=5}.
    when (kind) {
      3 -> {
        val sb = StringBuilder(32)
        sb.append(holder as String)
        sb.append('{')
        var node = (adapter as ValueNode).next as ValueNode?
        var separator = ""
        while (node != null) {
          val value = node.value
          val isUnconditional = node.kind == 1
          sb.append(separator)
          // A node added without a name prints only its value.
          val name = node.name as String?
          if (name != null) {
            sb.append(name)
            sb.append('=')
          }
          if (value != null && value.javaClass.isArray) {
            // Wrapping the value in a one-element array lets deepToString format any array type,
            // nested ones included. The slice then drops the extra outer brackets, so an array of
            // 1 and 2 prints as [1, 2].
            val text = Arrays.deepToString(arrayOf<Any?>(value))
            sb.append(text, 1, text.length - 1)
          } else {
            sb.append(value)
          }
          node = node.next as ValueNode?
          separator = ", "
        }
        return sb.append('}').toString()
      }
      else -> {
        return super.toString()
      }
    }
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  fun insert2(record: BeaconPowerRecord) {
    val _db: RoomDatabase = holder as AppDatabase_Impl
    _db.assertNotSuspendingTransaction()
    _db.beginTransaction()
    try {
      (adapter as EntityInsertAdapter).insert(record)
      _db.setTransactionSuccessful()
    } finally {
      _db.endTransaction()
    }
  }

  /**
   * Returns only the first row the query yields, or null when the table is empty.
   */
  fun getRecord(): BeaconPowerRecord? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("select * from beaconpowerrecord", 0)
    val _db: RoomDatabase = holder as AppDatabase_Impl
    _db.assertNotSuspendingTransaction()
    var _tmp: String? = null
    var _result: BeaconPowerRecord? = null
    val _cursor: Cursor = query(_db, _statement, false, null)
    try {
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
      val _cursorIndexOfReportedMac: Int = getColumnIndexOrThrow(_cursor, "reportedMac")
      if (_cursor.moveToFirst()) {
        _result = BeaconPowerRecord()
        _result.date = _cursor.getString(_cursorIndexOfDate)  // a NOT NULL column
        // A NULL reportedMac leaves `_tmp` null, and Gson's fromJson returns null for null input,
        // so the list also comes back null.
        if (!_cursor.isNull(_cursorIndexOfReportedMac)) {
          _tmp = _cursor.getString(_cursorIndexOfReportedMac)
        }
        _result.reportedMac = GsonProvider.getGson().fromJson(_tmp, ArrayList<String>().javaClass)
      }
    } finally {
      // Closing and releasing in finally returns the pooled statement even when a column lookup
      // throws.
      _cursor.close()
      _statement.release()
    }
    return _result
  }

  fun addString(name: String?, value: String?) {
    val node: ValueNode = ValueNode(1)
    (source as ValueNode).next = node
    source = node
    node.value = value
    node.name = name
  }

  /**
   * Stores the number as its decimal text, so 5L prints as 5.
   */
  fun addLong(name: String?, l: Long) {
    addString(name, l.toString())
  }

  fun e() {}

  companion object {
    @JvmStatic
    fun formatUs(s: String, vararg os: Any?) {
      String.format(Locale.US, s, *os)
    }
  }
}
