/*
 * Declares no members of its own and only inherits what ResultCallback defines.
 */
package com.brivonia.meditation.business.mine.setting

import callback.ResultCallback

interface VersionListener:ResultCallback{
}
