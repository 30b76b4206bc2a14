// Stand-in for the push SDK's Sony launcher badger: the type only.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
