/*
 * Marks a settings view as a ResultCallback without adding any members of its own.
 */
package com.melrenia.des.activity

import callback.ResultCallback

interface SettingsViewContract : ResultCallback {

}
