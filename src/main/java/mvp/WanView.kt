package mvp

import callback.ResultCallback

/**
 * The screen side of a request, under the name the main activity and the route helpers use.
 */
typealias WanView = ResultCallback
