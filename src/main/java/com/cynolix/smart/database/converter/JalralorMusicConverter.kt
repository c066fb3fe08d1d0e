package com.cynolix.smart.database.converter

class JalralorMusicConverter {
}
