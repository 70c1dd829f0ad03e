/*
 * Marks the H5 view contract as a ResultCallback, adding no members.
 */
package com.melrenia.des.base

import callback.ResultCallback

interface H5View : ResultCallback
