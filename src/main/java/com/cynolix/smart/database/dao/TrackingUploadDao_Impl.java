/*
 * Declares a static accessor, taking a DAO instance, that the Tracking insertion adapter calls
 * while binding.
 */
package com.cynolix.smart.database.dao;

import com.cynolix.smart.database.converter.MusicUploadConverter;

@SuppressWarnings("unchecked")
public final class TrackingUploadDao_Impl {
  static MusicUploadConverter getMusicUploadConverter(TrackingUploadDao_Impl impl) {
    throw null;
  }
}
