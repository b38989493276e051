// Stand-in for the UC/Gism SDK's event type (an ad service, not here).
package com.gism.sdk.event

interface IGismEvent
