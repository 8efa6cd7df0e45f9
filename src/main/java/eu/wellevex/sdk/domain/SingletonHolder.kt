/*
 * Lazily builds one shared instance from the first argument passed, using double-checked locking
 * on this holder.
 */
package eu.wellevex.sdk.domain

open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {

    @Volatile private var instance: T ?= null
    private var creator: ((A) -> T)? = creator

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) { return i }
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) { i2 } else {
                val created = creator!!.invoke(arg)
                instance = created
                // Clearing the creator frees whatever the lambda captured; every later call
                // returns the stored instance and ignores its argument.
                creator = null
                created
            }
        }
    }

}
