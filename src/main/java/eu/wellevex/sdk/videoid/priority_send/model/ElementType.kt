package eu.wellevex.sdk.videoid.priority_send.model

enum class ElementType (val priority: Int){
    FRAME_SCAN(1), FRAME_CAPTURE(2), STREAMING_PACKAGE(3);

    companion object{
        /**
         * Throws NoSuchElementException when no constant has the given priority, for example
         * valueFor(4).
         */
        fun valueFor(priority: Int) = values().first { it.priority == priority }
    }
}
