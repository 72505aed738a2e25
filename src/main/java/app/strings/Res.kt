package app.strings

/**
 * The compose resources holder for b2bdelivery.composeapp.generated.resources. Every accessor in
 * this package is an extension property on [Res.string] or [Res.drawable]; callers import the
 * accessor by name and read it as `Res.string.x` or `Res.drawable.x`.
 */
object Res {
    object string

    object drawable
}

typealias ResourceScope = Res.string

typealias DrawableAccessor = Res.drawable
