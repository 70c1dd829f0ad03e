/*
 * Adds no members of its own; it only extends ResultCallback.
 */
package com.brivonia.meditation

import callback.ResultCallback

interface MeditationBridge: ResultCallback
