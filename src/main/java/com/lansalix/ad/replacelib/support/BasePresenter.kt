package com.lansalix.ad.replacelib.support

/**
 * Root of the screens' presenters. V is only read from it, so a presenter for a narrower view also
 * serves where a presenter for a wider one is asked.
 */
open class BasePresenter<out V>
