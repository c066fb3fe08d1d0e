/*
 * Subclass that keeps the FeedBackRecord? type argument available to Gson at runtime.
 */
package com.cynolix.smart.feedback

import com.google.gson.reflect.TypeToken
import com.cynolix.smart.entiy.FeedBackRecord

class FeedBackRecordTypeToken : TypeToken<FeedBackRecord?>() {
}
