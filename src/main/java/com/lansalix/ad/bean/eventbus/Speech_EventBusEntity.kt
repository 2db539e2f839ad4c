package com.lansalix.ad.bean.eventbus

import android.os.Bundle

/**
 * The SDK's one EventBus event: msg names it, data carries its values.
 */
class Speech_EventBusEntity(val msg: String, val data: Bundle)
