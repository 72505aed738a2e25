/*
 * Exposes image resources as read-only extension properties on DrawableAccessor. Each property
 * returns a DrawableResource that pairs an id of the form drawable:<name> with the packaged files
 * it can load from. Every getter forwards to the member of the same name in the private Fields
 * object. There the descriptor is built lazily on the first read and reused after that, so
 * repeated reads return one shared instance. Most descriptors list four PNG variants tagged HDPI
 * through XXXHDPI, which lets the resource library pick a file by screen density; a few list a
 * single file. No call order is needed, because the first read of any getter builds what it needs.
 */
package app.strings

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each getter here ignores its DrawableAccessor receiver and returns a property of the private
 * Fields object. The receiver only controls where the name can be written, and any receiver value
 * gives the same instance. This getter serves the id drawable:clean_btn, whose four density files
 * are named clean_btn.png rather than after the property.
 */
internal val DrawableAccessor.cleanButton: DrawableResource get() = Fields.cleanButton

/**
 * Resolves to drawable:icon_deliver_n, a four-variant PNG resource. deliver and deliverS are
 * separate resources with their own ids and files.
 */
internal val DrawableAccessor.deliverN: DrawableResource get() = Fields.deliverN

/**
 * Resolves to drawable:error_icon. The file stem reverses the word order of the property name, so
 * the artwork to replace is error_icon.png in each density folder.
 */
internal val DrawableAccessor.errorIcon: DrawableResource get() = Fields.errorIcon

/**
 * Keeps the name icondr, while the id and files use icon_dr with an underscore. Renaming one side
 * does not rename the other.
 */
internal val DrawableAccessor.icondr: DrawableResource get() = Fields.icondr

/**
 * Resolves to drawable:fn_loading_circle. Its file stem has an fn_ prefix that the property name
 * leaves out.
 */
internal val DrawableAccessor.loadingCircle: DrawableResource get() = Fields.loadingCircle

/**
 * Uses the fn_loading_circle stem with a _white suffix. It is a separate descriptor from
 * loadingCircle, with its own four files.
 */
internal val DrawableAccessor.loadingCircleWhite: DrawableResource get() = Fields.loadingCircleWhite

/**
 * Returns the icon_delete descriptor. The property name leaves out the icon_ prefix that the id
 * and file names keep.
 */
internal val DrawableAccessor.delete: DrawableResource get() = Fields.delete

/**
 * Returns the icon_deliver descriptor. It has no _n or _s suffix, so it points at different files
 * than deliverN.
 */
internal val DrawableAccessor.deliver: DrawableResource get() = Fields.deliver

/**
 * Returns the icon_search descriptor. greySearch is a separate resource backed by icon_greysearch
 * files.
 */
internal val DrawableAccessor.search: DrawableResource get() = Fields.search

/**
 * Resolves to drawable:ic_scan_scanning, the only id in this file that starts with ic_ instead of
 * icon_.
 */
internal val DrawableAccessor.scanScanning: DrawableResource get() = Fields.scanScanning

/**
 * Returns the icon_scan descriptor. It is distinct from scanScanning, although both names contain
 * scan.
 */
internal val DrawableAccessor.scan: DrawableResource get() = Fields.scan

/**
 * Returns the icon_achievement descriptor with its four PNG files, HDPI to XXXHDPI.
 */
internal val DrawableAccessor.achievement: DrawableResource get() = Fields.achievement

/**
 * Resolves to drawable:icon_bar_code. The camel-case barCode maps to the underscored bar_code
 * stem.
 */
internal val DrawableAccessor.barCode: DrawableResource get() = Fields.barCode

/**
 * Resolves to drawable:icon_greysearch. The id writes it as one word, while the property splits it
 * as greySearch.
 */
internal val DrawableAccessor.greySearch: DrawableResource get() = Fields.greySearch

/**
 * Resolves to drawable:icon_home_n. Fields also builds an icon_home_s descriptor with the same
 * four-density layout.
 */
internal val DrawableAccessor.homeN: DrawableResource get() = Fields.homeN

/**
 * Returns the icon_loading descriptor. It shares no id or file with the fn_loading_circle pair.
 */
internal val DrawableAccessor.loading: DrawableResource get() = Fields.loading

/**
 * Returns the icon_map descriptor. Written without parentheses, map on a DrawableAccessor reads
 * this property and calls no function.
 */
internal val DrawableAccessor.map: DrawableResource get() = Fields.map

/**
 * Returns the icon_money descriptor: four density PNGs under the icon_money stem.
 */
internal val DrawableAccessor.money: DrawableResource get() = Fields.money

/**
 * Resolves to drawable:icon_my_n. Fields also builds a matching icon_my_s descriptor with the same
 * four densities.
 */
internal val DrawableAccessor.myN: DrawableResource get() = Fields.myN

/**
 * Resolves to drawable:icon_myhead, with a lower-case h in both the property and the stem, unlike
 * shopHead.
 */
internal val DrawableAccessor.myhead: DrawableResource get() = Fields.myhead

/**
 * Returns the icon_news descriptor. newsBlack points at different files that carry a _black
 * suffix.
 */
internal val DrawableAccessor.news: DrawableResource get() = Fields.news

/**
 * Resolves to drawable:icon_news_black as a descriptor of its own. Within one descriptor here, the
 * items differ only by density, so a colour version cannot be one of them.
 */
internal val DrawableAccessor.newsBlack: DrawableResource get() = Fields.newsBlack

/**
 * Resolves to drawable:icon_nextpage1. The trailing digit is part of both the id and the file
 * name, so nextpage1 and nextpage2 never share files.
 */
internal val DrawableAccessor.nextpage1: DrawableResource get() = Fields.nextpage1

/**
 * Resolves to drawable:icon_nextpage2, laid out exactly like nextpage1 apart from the digit.
 */
internal val DrawableAccessor.nextpage2: DrawableResource get() = Fields.nextpage2

/**
 * Returns the icon_openeye descriptor. closeeye is a separate resource with its own files.
 */
internal val DrawableAccessor.openeye: DrawableResource get() = Fields.openeye

/**
 * Returns the icon_order descriptor. It is unrelated to orderDetailPic, which uses the
 * order_detail_pic stem without an icon_ prefix.
 */
internal val DrawableAccessor.order: DrawableResource get() = Fields.order

/**
 * Returns the icon_phone descriptor, backed by four density PNGs.
 */
internal val DrawableAccessor.phone: DrawableResource get() = Fields.phone

/**
 * Returns the icon_plus descriptor. reduce is a separate descriptor for icon_reduce.
 */
internal val DrawableAccessor.plus: DrawableResource get() = Fields.plus

/**
 * Returns the icon_reduce descriptor, built with the same four densities as plus.
 */
internal val DrawableAccessor.reduce: DrawableResource get() = Fields.reduce

/**
 * Resolves to drawable:icon_refresh_black, the only refresh resource in Fields with PNGs at all
 * four densities. The other two refresh members each hold a single XXHDPI webp.
 */
internal val DrawableAccessor.refreshBlack: DrawableResource get() = Fields.refreshBlack

/**
 * Resolves to drawable:icon_returngoods. The stem is one lower-case word, while the property is
 * camel case.
 */
internal val DrawableAccessor.returnGoods: DrawableResource get() = Fields.returnGoods

/**
 * Returns the icon_select descriptor. unselected maps to icon_unselected, a separate set of files.
 */
internal val DrawableAccessor.select: DrawableResource get() = Fields.select

/**
 * Resolves to drawable:icon_shophead, a single lower-case stem behind a camel-case name.
 */
internal val DrawableAccessor.shopHead: DrawableResource get() = Fields.shopHead

/**
 * Returns the icon_closeeye descriptor, which differs from openeye in both id and file names.
 */
internal val DrawableAccessor.closeeye: DrawableResource get() = Fields.closeeye

/**
 * Resolves to drawable:icon_signorder, a one-word stem behind the camel-case signOrder.
 */
internal val DrawableAccessor.signOrder: DrawableResource get() = Fields.signOrder

/**
 * Resolves to drawable:icon_text_close, where the stem keeps the underscore between both words.
 */
internal val DrawableAccessor.textClose: DrawableResource get() = Fields.textClose

/**
 * Returns the icon_unselected descriptor, backed by four density PNGs.
 */
internal val DrawableAccessor.unselected: DrawableResource get() = Fields.unselected

/**
 * Resolves to drawable:menu_back, one of the ids without an icon_ prefix.
 */
internal val DrawableAccessor.menuBack: DrawableResource get() = Fields.menuBack

/**
 * Resolves to drawable:no_detailedlist. The stem joins detailed and list, while the property
 * splits them.
 */
internal val DrawableAccessor.noDetailedList: DrawableResource get() = Fields.noDetailedList

/**
 * Resolves to drawable:success_icon, laid out like errorIcon, with the stem reversing the word
 * order of the property name.
 */
internal val DrawableAccessor.successIcon: DrawableResource get() = Fields.successIcon

/**
 * Resolves to drawable:welcome_with_out_menu, which splits the stem as with_out. Unlike most
 * getters here, it is backed by one XXHDPI PNG only.
 */
internal val DrawableAccessor.welcomeWithoutMenu: DrawableResource get() = Fields.welcomeWithoutMenu

/**
 * Returns the icon_arrow_down descriptor, backed by four density PNGs.
 */
internal val DrawableAccessor.arrowDown: DrawableResource get() = Fields.arrowDown

/**
 * Resolves to drawable:order_detail_pic, backed by four density PNGs whose names carry no icon_
 * prefix.
 */
internal val DrawableAccessor.orderDetailPic: DrawableResource get() = Fields.orderDetailPic

/**
 * Holds the descriptors behind the getters above. Because it is private, code elsewhere reaches a
 * descriptor only through a DrawableAccessor extension. The opt-in covers the DrawableResource and
 * ResourceItem constructors called inside, which the library marks with InternalResourceApi;
 * without it the compiler flags each use. As a Kotlin object it is created on first access, and
 * each member below adds its own lazy step on top of that.
 */
@OptIn(InternalResourceApi::class)
private object Fields {
  /**
   * Built on the first read of cleanButton and then cached by Kotlin's default synchronized lazy.
   * Concurrent first reads still run the initializer once, and all callers share one
   * DrawableResource. For example, the first read through any DrawableAccessor constructs the
   * descriptor with id drawable:clean_btn and four items, and every later read returns that same
   * object without rebuilding the set.
   */
  val cleanButton: DrawableResource by lazy {
      // The arguments are the id and then a set of ResourceItem entries. Each entry gives a
      // qualifier set, a path under the packaged composeResources folder, and two trailing -1
      // values passed the same way in every entry of this file. On an XXHDPI screen, the entry
      // whose qualifier set is XXHDPI matches exactly, which is drawable-xxhdpi/clean_btn.png.
      // Each path must name a file that is really packaged in that folder.
      DrawableResource(
  "drawable:clean_btn",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/clean_btn.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/clean_btn.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/clean_btn.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/clean_btn.png", -1, -1),
    ),
  )
  }

  /**
   * Declared like the other members but with its own id, drawable:compose_multiplatform. The id
   * uses underscores, while the file name compose-multiplatform.xml uses hyphens, so the two
   * cannot be derived from each other by a simple rule.
   */
  val composeMultiplatform: DrawableResource by lazy {
      // The single item has an empty qualifier set, so it carries no density requirement. It
      // points at an XML file in the plain drawable folder rather than at a density-specific PNG;
      // with only one candidate, every screen density resolves to this file.
      DrawableResource(
  "drawable:compose_multiplatform",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1, -1),
    ),
  )
  }

  /**
   * Backs the deliverN getter. The extension reads this member by name, so a rename has to be made
   * in both places or the file stops compiling.
   */
  val deliverN: DrawableResource by lazy {
      // Four items, one per density from HDPI to XXXHDPI, each pointing at icon_deliver_n.png in
      // the matching drawable-<density> folder.
      DrawableResource(
  "drawable:icon_deliver_n",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_deliver_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_deliver_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_deliver_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_deliver_n.png", -1, -1),
    ),
  )
  }

  /**
   * Backs errorIcon and, like every member here, does no work until its first read.
   */
  val errorIcon: DrawableResource by lazy {
      // Same four-density layout. Replacing the artwork means supplying error_icon.png in each of
      // the four folders these paths name.
      DrawableResource(
  "drawable:error_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/error_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/error_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/error_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/error_icon.png", -1, -1),
    ),
  )
  }

  /**
   * Backs icondr. The lazy initializer runs at most once, so the descriptor stays the same object
   * across reads.
   */
  val icondr: DrawableResource by lazy {
      // Every path ends in icon_dr.png, so changing the stem means editing the id and all four
      // paths together.
      DrawableResource(
  "drawable:icon_dr",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_dr.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_dr.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_dr.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_dr.png", -1, -1),
    ),
  )
  }

  /**
   * Backs loadingCircle, whose id and files carry the fn_ prefix.
   */
  val loadingCircle: DrawableResource by lazy {
      // Four density variants of fn_loading_circle.png, listed from lowest to highest density.
      // setOf keeps this insertion order when the set is iterated.
      DrawableResource(
  "drawable:fn_loading_circle",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/fn_loading_circle.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/fn_loading_circle.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/fn_loading_circle.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/fn_loading_circle.png", -1, -1),
    ),
  )
  }

  /**
   * Backs loadingCircleWhite, a separately cached instance from loadingCircle even though the
   * stems overlap.
   */
  val loadingCircleWhite: DrawableResource by lazy {
      // Every path adds _white to the fn_loading_circle stem, and the four qualifiers match those
      // of loadingCircle one for one.
      DrawableResource(
  "drawable:fn_loading_circle_white",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/fn_loading_circle_white.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/fn_loading_circle_white.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/fn_loading_circle_white.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/fn_loading_circle_white.png", -1, -1),
    ),
  )
  }

  /**
   * Backs delete with the id drawable:icon_delete.
   */
  val delete: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_delete",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_delete.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_delete.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_delete.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_delete.png", -1, -1),
    ),
  )
  }

  /**
   * Backs deliver. It stays separate from deliverN and deliverS, which have their own ids.
   */
  val deliver: DrawableResource by lazy {
      // All four paths use the bare icon_deliver stem, with no suffix.
      DrawableResource(
  "drawable:icon_deliver",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_deliver.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_deliver.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_deliver.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_deliver.png", -1, -1),
    ),
  )
  }

  /**
   * Backs search with the id drawable:icon_search.
   */
  val search: DrawableResource by lazy {
      // Four icon_search.png variants. The greySearch files are different, even though the names
      // overlap.
      DrawableResource(
  "drawable:icon_search",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_search.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_search.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_search.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_search.png", -1, -1),
    ),
  )
  }

  /**
   * Backs scanScanning, the only member whose id uses the ic_ prefix.
   */
  val scanScanning: DrawableResource by lazy {
      // The paths follow the same drawable-<density>/<stem>.png pattern as the rest; only the stem
      // ic_scan_scanning differs.
      DrawableResource(
  "drawable:ic_scan_scanning",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/ic_scan_scanning.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/ic_scan_scanning.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/ic_scan_scanning.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/ic_scan_scanning.png", -1, -1),
    ),
  )
  }

  /**
   * Built like deliverN but with the _s suffix in its id and files; it reads nothing from
   * deliverN.
   */
  val deliverS: DrawableResource by lazy {
      // Four density PNGs under icon_deliver_s.
      DrawableResource(
  "drawable:icon_deliver_s",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_deliver_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_deliver_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_deliver_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_deliver_s.png", -1, -1),
    ),
  )
  }

  /**
   * Backs scan with the id drawable:icon_scan.
   */
  val scan: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_scan",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_scan.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_scan.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_scan.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_scan.png", -1, -1),
    ),
  )
  }

  /**
   * Backs achievement. The first read builds the descriptor, and later reads reuse it.
   */
  val achievement: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_achievement",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_achievement.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_achievement.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_achievement.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_achievement.png", -1, -1),
    ),
  )
  }

  /**
   * Backs barCode, whose id stem is icon_bar_code.
   */
  val barCode: DrawableResource by lazy {
      // Each of the four paths ends in icon_bar_code.png inside its own density folder.
      DrawableResource(
  "drawable:icon_bar_code",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_bar_code.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_bar_code.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_bar_code.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_bar_code.png", -1, -1),
    ),
  )
  }

  /**
   * Backs greySearch with the one-word stem icon_greysearch, which the id and all paths share
   * exactly.
   */
  val greySearch: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_greysearch",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_greysearch.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_greysearch.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_greysearch.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_greysearch.png", -1, -1),
    ),
  )
  }

  /**
   * Backs homeN. The next member, homeS, mirrors it with the _s suffix.
   */
  val homeN: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_home_n",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_home_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_home_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_home_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_home_n.png", -1, -1),
    ),
  )
  }

  /**
   * Same structure as homeN, differing only in the _s suffix of the id and file names.
   */
  val homeS: DrawableResource by lazy {
      // Four icon_home_s.png variants, HDPI through XXXHDPI.
      DrawableResource(
  "drawable:icon_home_s",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_home_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_home_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_home_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_home_s.png", -1, -1),
    ),
  )
  }

  /**
   * Backs loading with the id drawable:icon_loading.
   */
  val loading: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_loading.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_loading.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_loading.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_loading.png", -1, -1),
    ),
  )
  }

  /**
   * Backs map with the id drawable:icon_map.
   */
  val map: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_map",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_map.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_map.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_map.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_map.png", -1, -1),
    ),
  )
  }

  /**
   * Backs money with the id drawable:icon_money.
   */
  val money: DrawableResource by lazy {
      // The four qualifiers run HDPI, XHDPI, XXHDPI and XXXHDPI in the listed order, the same
      // order every four-variant member uses.
      DrawableResource(
  "drawable:icon_money",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_money.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_money.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_money.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_money.png", -1, -1),
    ),
  )
  }

  /**
   * Backs myN with the id drawable:icon_my_n.
   */
  val myN: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_my_n",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_my_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_my_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_my_n.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_my_n.png", -1, -1),
    ),
  )
  }

  /**
   * Built the same way as myN but reads the icon_my_s files.
   */
  val myS: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_my_s",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_my_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_my_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_my_s.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_my_s.png", -1, -1),
    ),
  )
  }

  /**
   * Backs myhead with the id drawable:icon_myhead.
   */
  val myhead: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_myhead",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_myhead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_myhead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_myhead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_myhead.png", -1, -1),
    ),
  )
  }

  /**
   * Backs news with the id drawable:icon_news.
   */
  val news: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_news",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_news.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_news.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_news.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_news.png", -1, -1),
    ),
  )
  }

  /**
   * Backs newsBlack. Every qualifier set in this file holds only a density qualifier or nothing,
   * so a colour version has to be a descriptor of its own.
   */
  val newsBlack: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_news_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_news_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_news_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_news_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_news_black.png", -1, -1),
    ),
  )
  }

  /**
   * Backs nextpage1 with the id drawable:icon_nextpage1.
   */
  val nextpage1: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_nextpage1",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_nextpage1.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_nextpage1.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_nextpage1.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_nextpage1.png", -1, -1),
    ),
  )
  }

  /**
   * Backs nextpage2 with the id drawable:icon_nextpage2, built exactly like nextpage1 except for
   * the digit.
   */
  val nextpage2: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_nextpage2",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_nextpage2.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_nextpage2.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_nextpage2.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_nextpage2.png", -1, -1),
    ),
  )
  }

  /**
   * Backs openeye with the id drawable:icon_openeye.
   */
  val openeye: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_openeye",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_openeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_openeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_openeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_openeye.png", -1, -1),
    ),
  )
  }

  /**
   * Backs order with the id drawable:icon_order.
   */
  val order: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_order",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_order.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_order.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_order.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_order.png", -1, -1),
    ),
  )
  }

  /**
   * Backs phone with the id drawable:icon_phone.
   */
  val phone: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_phone",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_phone.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_phone.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_phone.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_phone.png", -1, -1),
    ),
  )
  }

  /**
   * Backs plus with the id drawable:icon_plus.
   */
  val plus: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_plus",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_plus.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_plus.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_plus.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_plus.png", -1, -1),
    ),
  )
  }

  /**
   * Backs reduce with the id drawable:icon_reduce.
   */
  val reduce: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_reduce",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_reduce.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_reduce.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_reduce.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_reduce.png", -1, -1),
    ),
  )
  }

  /**
   * Holds a single webp under the id drawable:icon_refresh_arrow, unlike the PNG sets around it.
   */
  val refreshArrow: DrawableResource by lazy {
      // Only an XXHDPI item exists. On an XXHDPI screen it matches exactly; on an HDPI screen
      // there is no HDPI entry, so whatever file the library chooses can only be this one webp.
      DrawableResource(
  "drawable:icon_refresh_arrow",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_refresh_arrow.webp", -1, -1),
    ),
  )
  }

  /**
   * Backs refreshBlack, the refresh member with a full four-density PNG set.
   */
  val refreshBlack: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_refresh_black",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_refresh_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_refresh_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_refresh_black.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_refresh_black.png", -1, -1),
    ),
  )
  }

  /**
   * Holds a single webp under the id drawable:icon_refresh_loading, shaped exactly like
   * refreshArrow.
   */
  val refreshLoading: DrawableResource by lazy {
      // One XXHDPI item, icon_refresh_loading.webp, so this set offers no other density to fall
      // back on.
      DrawableResource(
  "drawable:icon_refresh_loading",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_refresh_loading.webp", -1, -1),
    ),
  )
  }

  /**
   * Backs returnGoods with the one-word stem icon_returngoods.
   */
  val returnGoods: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_returngoods",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_returngoods.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_returngoods.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_returngoods.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_returngoods.png", -1, -1),
    ),
  )
  }

  /**
   * Backs select with the id drawable:icon_select.
   */
  val select: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_select",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_select.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_select.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_select.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_select.png", -1, -1),
    ),
  )
  }

  /**
   * Backs shopHead with the stem icon_shophead.
   */
  val shopHead: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_shophead",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_shophead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_shophead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_shophead.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_shophead.png", -1, -1),
    ),
  )
  }

  /**
   * Backs closeeye with the id drawable:icon_closeeye.
   */
  val closeeye: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_closeeye",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_closeeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_closeeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_closeeye.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_closeeye.png", -1, -1),
    ),
  )
  }

  /**
   * Backs signOrder with the stem icon_signorder.
   */
  val signOrder: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_signorder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_signorder.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_signorder.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_signorder.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_signorder.png", -1, -1),
    ),
  )
  }

  /**
   * Backs textClose with the id drawable:icon_text_close.
   */
  val textClose: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_text_close",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_text_close.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_text_close.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_text_close.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_text_close.png", -1, -1),
    ),
  )
  }

  /**
   * Holds the id drawable:icon_turnback with the usual four density PNGs; the name turnBack is
   * camel case, while the stem is one word.
   */
  val turnBack: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_turnback",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_turnback.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_turnback.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_turnback.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_turnback.png", -1, -1),
    ),
  )
  }

  /**
   * Backs unselected with the id drawable:icon_unselected.
   */
  val unselected: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_unselected",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_unselected.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_unselected.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_unselected.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_unselected.png", -1, -1),
    ),
  )
  }

  /**
   * Backs menuBack with the id drawable:menu_back, which has no icon_ prefix.
   */
  val menuBack: DrawableResource by lazy {
      DrawableResource(
  "drawable:menu_back",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/menu_back.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/menu_back.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/menu_back.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/menu_back.png", -1, -1),
    ),
  )
  }

  /**
   * Backs noDetailedList with the stem no_detailedlist.
   */
  val noDetailedList: DrawableResource by lazy {
      DrawableResource(
  "drawable:no_detailedlist",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/no_detailedlist.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/no_detailedlist.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/no_detailedlist.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/no_detailedlist.png", -1, -1),
    ),
  )
  }

  /**
   * Backs successIcon with the id drawable:success_icon.
   */
  val successIcon: DrawableResource by lazy {
      DrawableResource(
  "drawable:success_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/success_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/success_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/success_icon.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/success_icon.png", -1, -1),
    ),
  )
  }

  /**
   * Holds the id drawable:welcome_with_menu, backed by one XXHDPI PNG.
   */
  val welcomeWithMenu: DrawableResource by lazy {
      // A single XXHDPI item. Adding more densities means adding ResourceItem entries with their
      // own qualifiers and paths, as the four-variant members do.
      DrawableResource(
  "drawable:welcome_with_menu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/welcome_with_menu.png", -1, -1),
    ),
  )
  }

  /**
   * Backs welcomeWithoutMenu. Its id spells the stem welcome_with_out_menu, with out as a separate
   * word.
   */
  val welcomeWithoutMenu: DrawableResource by lazy {
      // One XXHDPI PNG only, like welcomeWithMenu, so every screen density is served from this one
      // file.
      DrawableResource(
  "drawable:welcome_with_out_menu",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/welcome_with_out_menu.png", -1, -1),
    ),
  )
  }

  /**
   * Backs arrowDown with the id drawable:icon_arrow_down.
   */
  val arrowDown: DrawableResource by lazy {
      DrawableResource(
  "drawable:icon_arrow_down",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/icon_arrow_down.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/icon_arrow_down.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/icon_arrow_down.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/icon_arrow_down.png", -1, -1),
    ),
  )
  }

  /**
   * Backs orderDetailPic with the id drawable:order_detail_pic, the last member read by a getter
   * above.
   */
  val orderDetailPic: DrawableResource by lazy {
      // Four density PNGs under order_detail_pic, in the same HDPI to XXXHDPI order as the other
      // four-variant members.
      DrawableResource(
  "drawable:order_detail_pic",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.HDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-hdpi/order_detail_pic.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xhdpi/order_detail_pic.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxhdpi/order_detail_pic.png", -1, -1),
      org.jetbrains.compose.resources.ResourceItem(setOf(org.jetbrains.compose.resources.DensityQualifier.XXXHDPI), "composeResources/b2bdelivery.composeapp.generated.resources/drawable-xxxhdpi/order_detail_pic.png", -1, -1),
    ),
  )
  }
}
