/*
 * Acts as one adapter object behind many unrelated listener, factory, callback and stream-helper
 * interfaces. Each instance holds a target and an integer kind, and most overrides cast target to
 * the type its kind implies and act on it, so a delegate only works for the callbacks that match
 * its kind, and a mismatched target fails at the cast. The secondary constructors fix kind for
 * four cases and build the matching target, while other kinds are passed in directly. Methods
 * serving several kinds switch on kind. The stream helpers e, j, k and skip share the target
 * InputStream and advance it in call order.
 */
package app.delegate

import adapters.PatternListener
import adapters.StringCallback
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.databinding.DetailFormBinding
import app.di.ComponentMap
import app.event.EventViewModel
import app.event.SharedViewModel
import app.home.HomeViewModel
import app.map.MapViewModel
import app.mission.MissionFragmentViewModel
import app.reward.DetailStateViewModel
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import java.io.EOFException
import com.google.android.gms.dynamite.DynamiteModule
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.gson.JsonIOException
import com.google.zxing.BarcodeFormat
import com.ldf.calendar.interf.OnSelectDateListener
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.Calendar
import com.fenveria.tsf.imuse.api.bean.IMuseResponse
import com.fenveria.tsf.imuse.ui.drawer.gallatro.ImArGuiderActivity
import com.fenveria.tsf.imuse.ui.drawer.mission.`MissionViewModel$getUserLevelData$1$1$onSuccess$type$1` as MissionUserLevelType
import com.fenveria.tsf.imuse.ui.tab.ImEventSearchFragment
import com.fenveria.tsf.imuse.ui.tab.MapSearchViewModel
import com.fenveria.tsf.model.ArPattern
import com.fenveria.tsf.model.EventType
import com.fenveria.tsf.model.Floor
import com.fenveria.tsf.model.Home
import com.fenveria.tsf.model.News
import com.fenveria.tsf.model.NineGridData
import com.fenveria.tsf.model.Poi
import com.fenveria.tsf.model.ResultShell
import com.fenveria.tsf.ui.event.EventFragment
import com.fenveria.tsf.ui.event.GlobalEventListFragment
import com.fenveria.tsf.ui.event.HomeEventSearchFragment
import com.fenveria.tsf.ui.event.TortaNorDetailFragment
import com.fenveria.tsf.ui.map.`MapViewModel$keywordSearch$2$onSuccess$type$1` as MapKeywordSearchType
import com.fenveria.tsf.ui.mission.`NineGridViewModel$getNineGridData$1$onSuccess$type$1` as NineGridViewModelNineGridType
import com.fenveria.tsf.util.AppUtils
import com.fenveria.tsf.util.BitmapCallback
import com.fenveria.tsf.util.GlobalDataUtil
import com.fenveria.tsf.util.ResultCallback
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.google.android.material.snackbar.BaseTransientBottomBar
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

/**
 * target is a var and may be replaced after construction; kind is fixed, so the branch each
 * multi-kind method takes never changes for an object.
 */
class ComponentDelegate(
	var target: Any?,
	val kind: Int
): ViewPager.SimpleOnPageChangeListener(), com.google.zxing.Writer, OnSelectDateListener, StringCallback, BitmapCallback,
	com.google.android.datatransport.runtime.dagger.internal.Factory<Any?>,
	ObjectConstructor<Any?>,
	CharSequence, Callback<Any>, ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<Any>, UriLoader.LocalUriFetcherFactory<Any>, ResultCallback,
	OnApplyWindowInsetsListener, InverseBindingListener, zzwo, PatternListener, com.ldf.calendar.interf.OnAdapterSelectListener {
	/**
	 * The components are copied into a new HashMap before being wrapped read-only, so later
	 * changes to componentMap.components do not show through target; kind is 7.
	 */
	constructor(
		componentMap: ComponentMap
	): this(Collections.unmodifiableMap(HashMap(componentMap.components)), 7)
	/**
	 * Only 18 and 14 get a target: 18 a model cache sized 500, and 14 the EAN-13 writer that
	 * encode uses. Any other i leaves target null, so methods that cast it need target set first.
	 */
	constructor(
		i: Int
	): this(if (i == 18) ModelCache<Any, Any>(500) else if (i == 14) {
		com.google.zxing.oned.EAN13Writer()
	}
	else { null }, i)
	/**
	 * The provider's lambda yields a lottie_network_cache folder under the application context's
	 * cache directory; networkCacheDir and writeToCache read it through this kind-2 target.
	 */
	constructor(
		context: Context
	): this(LottieNetworkCacheProvider { File(context.applicationContext.cacheDir, "lottie_network_cache") }, 2)
	constructor(
		group: ViewGroup
	): this(group.overlay, 11)

	/**
	 * Handles removal of the filter tag s. Kind 4 reruns the global event query, and any other
	 * kind drives the home search fragment, where the value reset clears the search instead.
	 */
	override fun onStringChosen(s: String) {
		when(kind) {
			// The key s is removed from the extras first, so the query below is rebuilt from the
			// remaining filters only; the edited map is then published for observers.
			4 -> {
				val fragment = target as GlobalEventListFragment
				fragment.binding.setLoading(true)
				val extras = fragment.binding.mExtras
				if (extras != null) {
					extras.remove(s)
					val category = extras.get("category") as String?
					val eventTypes = SharedViewModel.mediatorLiveData.value as ArrayList<EventType>?
					var categoryId: Int? = null
					// Maps the category label to its id; if several types share the label, the
					// last match wins, and no match or no list leaves categoryId null.
					eventTypes?.let {
						for (type in it) {
							if (type.category == category) {
								categoryId = type.mc_id
							}
						}
					}
					val zone = extras.get("zone") as String?
					val dateRange = extras.get("dateRange") as String?
					val dates = dateRange?.split(" ~ ")
					val startDate = dates?.get(0)
					val endDate = dates?.get(1)
					val keyword = extras.get("keyword") as String?
					val area = extras.get("area") as String?
					val language = extras.get("s_lang") as String?
					val targetGroup = extras.get("target") as String?
					val fee = extras.get("fee") as String?

					if (GlobalDataUtil.instance == null) {
						// Creates the shared instance on first use so queryEvents has an object to
						// run on.
						GlobalDataUtil.instance = GlobalDataUtil()
					}
					GlobalDataUtil.instance!!.queryEvents(
						categoryId,
						zone,
						startDate?.replace("/", ""),
						endDate?.replace("/", ""),
						keyword, area, language, targetGroup, fee, null
					)
					// postValue lets this run off the main thread; observers receive the edited
					// map asynchronously.
					SharedViewModel.liveData.postValue(extras)
				}
			}
			else -> {
				// reset shows the advanced panel, hides the tag list and clicks the time view
				// before the fragment resets its search.
				if (s == "reset") {
					val fragment = target as HomeEventSearchFragment
					fragment.binding.advance.visibility = View.VISIBLE
					fragment.binding.tagList.visibility = View.GONE
					fragment.binding.timeView.performClick()
					fragment.resetSearch()
				}
				else {
					val fragment = target as HomeEventSearchFragment
					// Same filter rebuild as kind 4, but event types come from EventViewModel and
					// the search goes through the binding's view model, which is skipped when no
					// view model is bound.
					fragment.binding.setChecked(true)

					val g0 = fragment.binding.eventMap
					if (g0 != null) {
						g0.remove(s)
						val category = g0.get("category") as String?
						val eventTypes = EventViewModel.sharedEvents.value as ArrayList<EventType>?
						var categoryId: Int? = null
						eventTypes?.let {
							for (type in it) {
								if (type.category == category) {
									categoryId = type.mc_id
								}
							}
						}
						val zone = g0.get("zone") as String?
						val dateRange = g0.get("dateRange") as String?
						val dates = dateRange?.split(" ~ ")
						val startDate = dates?.get(0)
						val endDate = dates?.get(1)
						val keyword = g0.get("keyword") as String?
						val area = g0.get("area") as String?
						val language = g0.get("s_lang") as String?
						val targetGroup = g0.get("target") as String?
						val fee = g0.get("fee") as String?

						fragment.binding.viewModel?.searchEvents(
							categoryId,
							zone,
							startDate?.replace("/", ""),
							endDate?.replace("/", ""),
							keyword, area
						)
					}
				}
			}
		}
	}

	fun b(i: Int): Int {
		return -1
	}

	/**
	 * Only a date different from the stored one is handled: it is saved first, then the fragment
	 * reacts and updates its month title; reselecting the same day does nothing.
	 */
	override fun onDateSelected(date: CalendarDate) {
		val fragment = target as EventFragment
		if (date != fragment.selectedDate) {
			fragment.selectedDate = date
			fragment.onDateSelected(date)
			fragment.showMonthTitle(date)
		}
	}

	/**
	 * get, length and subSequence read target as a String, letting the delegate stand in for that
	 * text as a CharSequence; toString returns it only for kind 1.
	 */
	override fun get(index: Int): Char {
		return (target as String)[index]
	}

	override fun onMonthChanged(i: Int) {
		(target as EventFragment).binding.let {
			it.pageView.a(i)
		}
	}

	/**
	 * Reads two bytes, high byte first, because Kotlin evaluates the left `k()` first. Bytes 0x12
	 * then 0x34 give 0x1234. Either read throws EOFException at the end of the stream. The
	 * library's header reader type is not public, so these stream readers are plain functions.
	 */
	fun e(): Int {
		return ((k()).toInt() shl 8) or ((k()).toInt())
	}

	/**
	 * Kind 17 builds an asset loader over the target AssetManager, and other kinds a URI loader.
	 * In both, this delegate is the fetcher factory, so buildFetcher or build(uri) supplies the
	 * fetchers.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
		return when (kind) {
			17 -> AssetUriLoader(target as AssetManager, this)
			else -> UriLoader(this)
		} as ModelLoader<Any, Any>
	}

	override fun teardown() {}

	override fun onBitmapReady(bitmap: Bitmap?) {
		(target as TortaNorDetailFragment).binding.let {
			it.setBitmap(bitmap)
		}
	}

	override fun get(): Any? {
		return when (kind) {
			9 -> target
			// The schema manager's type is not public, so it is built through its public factory,
			// with the kind-9 delegate supplying the context.
			else -> (com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory.create(
				target as ComponentDelegate as javax.inject.Provider<Context>,
				com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory.create(),
				com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory.create()
			) as javax.inject.Provider<*>).get()
		}
	}

	/**
	 * UPC-A is written as EAN-13 with a leading zero, so a 12-digit code becomes 13 digits, at the
	 * `width` and `height` passed in.
	 */
	override fun encode(s: String, format: BarcodeFormat, width: Int, height: Int): com.google.zxing.common.BitMatrix {
		return encode(s, format, width, height, null)
	}

	/**
	 * Any format but UPC_A is rejected with IllegalArgumentException before target is touched;
	 * hints pass unchanged to the kind-14 EAN-13 writer.
	 */
	override fun encode(s: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<com.google.zxing.EncodeHintType, *>?): com.google.zxing.common.BitMatrix {
		if (format != BarcodeFormat.UPC_A) {
			throw IllegalArgumentException("Can only encode UPC-A, but got $format")
		}
		return (target as com.google.zxing.oned.EAN13Writer).encode("0$s", BarcodeFormat.EAN_13, width, height, hints)
	}

	@Suppress("UNCHECKED_CAST")
	override fun build(uri: Uri): DataFetcher<Any> {
		// Called through the UriLoader from build(); it opens the uri as a file descriptor via the
		// target ContentResolver.
		return FileDescriptorLocalUriFetcher(target as ContentResolver, uri) as DataFetcher<Any>
	}

	/**
	 * Loops because one read may return fewer bytes than asked. It returns the count actually
	 * read, which is short at end of stream, and throws EOFException only when nothing was read
	 * and -1 was seen. For example, asking for 10 with 4 bytes left returns 4, and the next call
	 * throws; a byteCount of 0 returns 0 without reading.
	 */
	fun j(buffer: ByteArray?, byteCount: Int): Int {
		var totalRead = 0
		var lastRead = 0
		while (totalRead < byteCount) {
			lastRead = (target as InputStream).read(buffer as ByteArray, totalRead, byteCount - totalRead)
			if (lastRead == -1) {
				break
			}
			totalRead += lastRead
		}
		if (totalRead == 0 && lastRead == -1) {
			throw EOFException()
		}
		return totalRead
	}

	/**
	 * Returns one byte as a value from 0 to 255; end of stream throws instead of returning -1,
	 * which lets e() combine two reads safely.
	 */
	fun k(): Short {
		val b = (target as InputStream).read()
		if (b == -1) {
			throw EOFException()
		}
		return b.toShort()
	}

	fun l(i: Int): Boolean {
		return false
	}

	override val length: Int
		get() = (target as String).length

	/**
	 * Each kind converts result.data back to JSON and parses it into its concrete type, since data
	 * arrives untyped; nothing is posted when result is false.
	 */
	override fun onResult(result: ResultShell?) {
		when (kind) {
			// Kind 20 appends the loaded news to the current zone index's news, sorts it and posts
			// both the index and the hot menu.
			20 -> {
				val jr = AppUtils.gson.toJson(result!!.data)
				if (result.result) {
					// An existing list is reused, so new items are added to the list the live
					// value already holds. With no current value, a null index is posted.
					var news: ArrayList<News> = HomeViewModel.zoneIndexData.value?.news ?: ArrayList()
					val home = AppUtils.gson.fromJson(jr, Home::class.java)

					news.addAll(home.news)
					try {
						// Lists with zero or one item are left as they are.
						if (news.size > 1) news.sortWith(com.airbnb.lottie.parser.moshi.SortOrderComparator(11))
					} catch (e: Exception) {
						// keep the unsorted order if sorting fails
					}
					val zoneIndex = HomeViewModel.zoneIndexData.value
					zoneIndex?.news = news
					HomeViewModel.zoneIndexData.postValue(zoneIndex)
					HomeViewModel.loadState.postValue(home.hot_menu)
				}
			}
			// Kind 22 parses a list of floors; three passes over floors and pois prepare the
			// events before the list is posted to poisLive.
			22 -> {
				if (result!!.result) {
					val jr = AppUtils.gson.toJson(result.data)
					if (result.result) {
						val poisToken = MapKeywordSearchType().getType()
						val pois =
							AppUtils.gson.fromJson<ArrayList<Floor>>(jr, poisToken)
						(target as MapViewModel).run {
							// First pass: each poi takes its floor's name, and each event gets the
							// poi's id and its distance truncated to Int; a null floor or poi name
							// throws here.
							pois.forEach { floor ->
								// floor and poi names are required
								floor.name!!
								floor.pois.forEach { poi ->
									poi.name!!
									poi.floorName = floor.name
									poi.event.forEach { event ->
										event.pId = poi.id
										event.distance = poi.distance?.toInt()
									}
								}
							}
							// dupList collects each e_id on first sight, and poiList gets it on
							// every later sight, so an id on three events is added to poiList
							// twice.
							val poiList = ArrayList<Int?>()
							val dupList = ArrayList<Int?>()
							pois.forEach { floor ->
								floor.name!!
								floor.pois.forEach { poi ->
									poi.name!!
									poi.floorName = floor.name
									poi.event.forEach {
										if (!dupList.contains(it.e_id)) dupList.add(it.e_id!!) else poiList.add(it.e_id!!)
									}
								}
							}
							// Third pass renames only events whose id repeats: with a schedule,
							// the title becomes the title plus the first address in brackets, so
							// Talk at B2 becomes Talk(B2); without one, it becomes the poi name; a
							// null title is left alone.
							pois.forEach { floor ->
								floor.name!!
								floor.pois.forEach { poi ->
									poi.name!!
									poi.floorName = floor.name
									poi.event.forEach {
										if (poiList.contains(it.e_id)) {
											val name = if (it.title == null || poi.name == null) null else
												if (it.schedule.size > 0) "${it.title}(${it.schedule[0].addr})" else poi.name
											name?.also { tl -> it.title = tl }
										}
									}
								}
							}
							(poisLive.value as androidx.lifecycle.MediatorLiveData<Any?>?)?.postValue(pois)
						}
					}
				}
			}
			// Kind 25 posts the parsed nine-grid data to the target's state.
			25 -> {
				val jr = AppUtils.gson.toJson(result!!.data)
				if (result.result) {
					(target as DetailStateViewModel).state.postValue(AppUtils.gson.fromJson<NineGridData>(jr, NineGridViewModelNineGridType().getType()))
				}
			}
			else -> {
				// Any other kind treats the result as user level data; levelLive's current value
				// is the live data that receives it, and if it has none, nothing is posted.
				val jr = AppUtils.gson.toJson(result!!.data)
				if (result.result) {
					(target as MissionFragmentViewModel).apply {
						val levelList = MissionUserLevelType().getType()
						levelLive.value?.postValue(AppUtils.gson.fromJson(jr, levelList))
					}
				}
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun buildFetcher(am: AssetManager, path: String): DataFetcher<Any> {
		return FileDescriptorAssetPathFetcher(am, path) as DataFetcher<Any>
	}

	override fun onLoadFailed(e: Exception?) {

	}

	/**
	 * Only the bottom, left and right insets are applied, and only when the bar's layout params
	 * support margins; the same insets are returned without being consumed.
	 */
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val b = insets.systemWindowInsetBottom
		// The insets become the bar's margins.
		val barView = (target as BaseTransientBottomBar<*>).view
		(barView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
			it.bottomMargin = b
			it.leftMargin = insets.systemWindowInsetLeft
			it.rightMargin = insets.systemWindowInsetRight
			barView.requestLayout()
		}
		return insets
	}

	/**
	 * Two-way binding step: copies the search input's current text into the shared view model;
	 * with no model bound, the change is dropped.
	 */
	override fun onChange() {
		(target as DetailFormBinding).let {
			val newValue: String? = TextViewBindingAdapter.getTextString(it.searchInput)
			it.sharedViewModel?.let { model ->
				model.text.set(newValue)
			}
		}
	}

	override fun onFailure(call: Call<Any>, t: Throwable) {

	}

	/**
	 * The adapter's calendars repeat across pages, so the index wraps by their count; with 3
	 * calendars, page 7 maps to calendar 1, whose seed date becomes the title.
	 */
	override fun onPageSelected(i: Int) {
		val fragment = target as ImEventSearchFragment
		val calendars = fragment.calendarAdapter?.calendars
		calendars?.let {
			it[i % it.size]?.let { calendar ->
				(calendar as Calendar).seedDate?.let { date -> fragment.setTitleDate(date) }
			}
		}
	}

	/**
	 * The body's data is posted as a list of Poi; a null body posts nothing, while a body with
	 * null data posts null.
	 */
	override fun onResponse(call: Call<Any>, response: Response<Any>) {
		response.body()?.let {
			val body = it as IMuseResponse<*>
			val list = body.data as List<Poi>?
			(target as MapSearchViewModel).searchResults.postValue(list)
		}
	}

	override fun onError(e: Exception?) {
		when (kind) {
			20 -> {
				(target as HomeViewModel).tag
				e.toString()
			}
		}
	}

	/**
	 * The pattern is stored in the view model before loading, so loadArContent works on the new
	 * choice.
	 */
	override fun onPatternSelected(p: ArPattern) {
		(target as ImArGuiderActivity).let {
			it.viewModel.currentPattern = p
			it.loadArContent()
		}
	}

	/**
	 * Kind 12 allocates the target class without running a constructor, rethrowing any failure as
	 * RuntimeException with hints; other kinds build an empty EnumMap from a parameterized type.
	 */
	override fun construct(): Any? {
		return when (kind) {
			12 -> {
				val clz = target as Class<*>
				try {
					val constructor = UnsafeAllocator.INSTANCE.newInstance(clz)
					constructor
				} catch (e: Exception) {
					throw RuntimeException(
						"Unable to create instance of $clz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
						e
					)
				}
			}
			else -> {
				// For example, EnumMap<Color, String> gives the key class Color; a raw type or a
				// non-class key argument is rejected with JsonIOException.
				val type = target as Type
				if (type !is ParameterizedType) {
					throw JsonIOException("Invalid EnumMap type: $type")
				}
				val elementType = type.actualTypeArguments[0]
				if (elementType !is Class<*>) {
					throw JsonIOException("Invalid EnumMap type: $type")
				}
				// the key enum is only known at runtime
				EnumMap<Nothing, Any>(elementType as Class<Nothing>)
			}
		}
	}

	/**
	 * Returns how many bytes were skipped, which is fewer than asked only at end of stream; a
	 * negative count skips nothing and returns 0. For example, 100 with 40 bytes left returns 40.
	 */
	fun skip(byteCount: Long): Long {
		if (byteCount < 0) {
			return 0L
		}
		var remaining = byteCount
		while (remaining > 0) {
			val skip = (target as InputStream).skip(remaining)
			if (skip > 0) {
				remaining -= skip
			}
			else {
				// skip() may return 0 before the end; read one byte to detect EOF
				if ((target as InputStream).read() == -1) {
					break // EOF
				}
				else {
					remaining--
				}
			}
		}
		return byteCount - remaining
	}

	override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
		return (target as String).subSequence(startIndex, endIndex)
	}

	/**
	 * Reads the provider's folder on each access; a plain file in its place is deleted, and the
	 * folder is created with its parents when absent.
	 */
	val networkCacheDir: File
		get() {
			val cacheRootDir = (target as LottieNetworkCacheProvider).cacheDir
			if (cacheRootDir.isFile) {
				cacheRootDir.delete()
			}
			if (!cacheRootDir.exists()) {
				cacheRootDir.mkdirs()
			}
			return cacheRootDir
		}

	/**
	 * Copies the whole stream in 1024-byte chunks into a temp-named file under networkCacheDir.
	 * Both streams are closed even when an IOException escapes, and an existing file of that name
	 * is overwritten.
	 */
	@Throws(IOException::class)
	fun writeToCache(
		cacheKey: String,
		inputStream: InputStream,
		extension: FileExtension
	): File {
		val file = File(
			networkCacheDir,
			buildCacheFileName(cacheKey, extension, true)
		)
		inputStream.use { input ->
			FileOutputStream(file).use { output ->
				val buffer = ByteArray(1024)
				var read: Int
				while (input.read(buffer).also { read = it } != -1) {
					output.write(buffer, 0, read)
				}
				output.flush()
			}
		}
		return file
	}

	override fun toString(): String {
		return when(kind) {
			1 -> target as String
			else -> super.toString()
		}
	}

	/**
	 * Checks the local version of the barcode dynamite module through the ML Kit application
	 * context; a version above 0 selects zzra.zzc, otherwise zzra.zzb. The target is then passed
	 * into the builder before the result is wrapped.
	 */
	override fun zza(): zzwe {
		val zza = zzrd()
		zza.zze(if (DynamiteModule.getLocalVersion(MlKitContext.getInstance().applicationContext, "com.google.mlkit.dynamite.barcode") > 0) zzra.zzc else zzra.zzb)
		val zzc = zzrs()
		zzc.zzb(target as zzrb?)
		zza.zzh(zzc.zzc())
		return zzws.zzf(zza)
	}

	companion object {
		@JvmStatic
		fun buildCacheFileName(
			cacheKey: String,
			extension: FileExtension,
			isTemp: Boolean
		): String {
			// Every run of non-word characters is dropped, so a/b-c.json becomes abcjson, and the
			// name is lottie_cache_abcjson followed by the temp or final extension.
			val cacheKey: String = cacheKey.replace("\\W+".toRegex(), "")
			val extension = (if (isTemp) extension.tempExtension() else extension.extension)
			return "lottie_cache_$cacheKey$extension"
		}
	}

	// Kind 21: a page of the CalendarPagerAdapter in target marked a day; the selection is shared,
	// so every page refills its grid and redraws, and the pages' date listener gets the day.
	override fun cancelSelectState() {}

	override fun updateSelectState() {
		val picked = Calendar.getSelectedDate()
		// The shared selection is set before the pages redraw, so each filler sees the new pick.
		// Fillers with no currentDate are only invalidated, and the listener comes from the first
		// page's filler alone.
		ui.calendar.CalendarPagerAdapter.selectedDate = picked
		for (page in (target as ui.calendar.CalendarPagerAdapter).calendars) {
			val calendar = page as com.ldf.calendar.view.Calendar
			val filler = calendar.d
			if (filler is ui.calendar.CalendarGridFiller && filler.currentDate != null) filler.populateDays()
			calendar.invalidate()
		}
		(((target as ui.calendar.CalendarPagerAdapter).calendars[0] as Calendar).d as? ui.calendar.CalendarGridFiller)?.selectListener?.onDateSelected(picked)
	}
}
