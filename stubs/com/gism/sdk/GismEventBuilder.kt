// Stand-in for the UC/Gism SDK's event builders (an ad service, not here): an event is its name and
// what was set, for GismSDK.onEvent's log line.
package com.gism.sdk

import com.gism.sdk.event.IGismEvent

object GismEventBuilder {
    fun onRegisterEvent() = RegisterEventBuilder()

    fun onPayEvent() = PayEventBuilder()

    class Event(private val name: String, private val values: Map<String, Any?>) : IGismEvent {
        override fun toString() = "$name$values"
    }

    class RegisterEventBuilder {
        private val values = linkedMapOf<String, Any?>()

        fun isRegisterSuccess(success: Boolean) = apply { values["isRegisterSuccess"] = success }

        fun registerType(type: String) = apply { values["registerType"] = type }

        fun build(): IGismEvent = Event("register", values)
    }

    class PayEventBuilder {
        private val values = linkedMapOf<String, Any?>()

        fun isPaySuccess(success: Boolean) = apply { values["isPaySuccess"] = success }

        fun payAmount(amount: Float) = apply { values["payAmount"] = amount }

        fun build(): IGismEvent = Event("pay", values)
    }
}
