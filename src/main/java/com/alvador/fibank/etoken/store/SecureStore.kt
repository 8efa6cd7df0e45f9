/*
 * Keeps a small key-value store of encrypted values, held in memory as a synchronized set of
 * entries and saved to an app-private file as one JSON array string written with Java object
 * serialization. Values of type String, Int or Long are turned into bytes, encrypted by the
 * caller's CryptoProvider, hex-encoded and stored with their type name. Reads reverse these steps.
 * The set loads from the file on first access, and each change rewrites the whole file. Keys match
 * without regard to case.
 */
package com.alvador.fibank.etoken.store

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.HashSet
import javax.inject.Inject

class SecureStore @Inject constructor(private val context: Context) {
    private var storage: MutableSet<SecureStoreEntry?>? = null

    /**
     * Returns null when no key matches; otherwise it hex-decodes and decrypts the stored value,
     * then rebuilds it from the stored type name.
     */
    fun getValueForKey(key: String?, cryptoProvider: CryptoProvider): Any? {
        var result = getStorage()!!.firstOrNull { it?.key.equals(key, ignoreCase = true) }
            ?.run {
                val decrypted = cryptoProvider.decrypt(HexUtils.hex2byte(value))
                var output: Any?

                when (ObjectType.valueOf(valueType)) {
                    ObjectType.STRING -> {
                        output = String(decrypted!!)
                    }
                    ObjectType.INTEGER -> {
                        val bb = ByteBuffer.allocate(4)
                        bb.put(decrypted)
                        // flip() is called through Buffer so it also links on older runtimes
                        (bb as Buffer).flip()
                        // Bytes are read big-endian, as addEntry wrote them; for example, 00 00 01
                        // 2C gives 300.
                        output = bb.int
                    }
                    ObjectType.LONG -> {
                        val bb = ByteBuffer.allocate(8)
                        bb.put(decrypted)
                        (bb as Buffer).flip()
                        output = bb.long
                    }
                }

                output
            }

        return result
    }

    /**
     * A String becomes its default-charset bytes, an Int 4 big-endian bytes and a Long 8. A null
     * value or any other type throws before anything is stored.
     */
    fun addEntry(key: String, value: Any?, cryptoProvider: CryptoProvider) {

        var dataBytes: ByteArray
        var dataType: String
        when (value) {
            is String -> {
                dataBytes = value.toByteArray()
                dataType = ObjectType.STRING.toString()
            }
            is Int -> {
                val buffer = ByteBuffer.allocate(4)
                buffer.putInt(value)

                dataBytes = buffer.array()
                dataType = ObjectType.INTEGER.toString()
            }
            is Long -> {
                val buffer = ByteBuffer.allocate(8)
                buffer.putLong(value)

                dataBytes = buffer.array()
                dataType = ObjectType.LONG.toString()
            }
            else -> {
                throw Exception("Value type ${value?.javaClass?.simpleName} not supported.")
            }
        }

        val encrypted = HexUtils.hexString(cryptoProvider.encrypt(dataBytes))
        addEntry(SecureStoreEntry(key, encrypted, dataType))
    }

    private fun findByKey(key: String?): SecureStoreEntry? {

        return getStorage()!!.firstOrNull {
            it?.key.equals(
                key,
                ignoreCase = true
            )
        }
    }

    fun removeEntry(key: String?) {
        val entry = findByKey(key)
        getStorage()!!.remove(entry)
        commit()
    }

    fun removeAll() {

        // Every entry is removed and the now-empty set is written, so the file holds an empty
        // array.
        getStorage()!!.removeAll(getStorage()!!)
        commit()
    }

    /**
     * The set compares entries by reference, so removing the old entry first keeps one entry per
     * key. A replacement therefore writes the file twice.
     */
    private fun addEntry(entry: SecureStoreEntry) {
        if (findByKey(entry.key) != null)
            removeEntry(entry.key)
        getStorage()!!.add(entry)
        commit()
    }

    private fun commit() {
        serialize(context)
    }

    // Loads the entries from disk on first access
    private fun getStorage(): MutableSet<SecureStoreEntry?>? {
        if (storage == null) {
            deserialize(context);
        }

        return storage;
    }

    private fun serialize(context: Context) {
        val gson = Gson()

        // The whole set goes out each time as one JSON array string.
        val stringValue = gson.toJson(storage!!.toTypedArray())

        // MODE_PRIVATE replaces the file's contents instead of appending to them.
        context.openFileOutput(STORAGE_FILE_NAME, Context.MODE_PRIVATE)
            .use { fos ->
                ObjectOutputStream(fos).use { oos ->
                    oos.writeObject(stringValue)
                }
            }
    }

    private fun deserialize(context: Context) {
        // The set is created before reading, so the store starts empty if the file is missing.
        storage = Collections.synchronizedSet(HashSet<SecureStoreEntry?>())

        try {
            context.openFileInput(STORAGE_FILE_NAME).use { fis ->
                ObjectInputStream(fis).use { ois ->
                    val jsonStr = ois.readObject() as String
                    val jsonElem = JsonParser().parse(jsonStr)
                    val data = jsonElem.asJsonArray
                    val gson = Gson()

                    for (element in data) {
                        val secureStoreEntry = gson.fromJson(element, SecureStoreEntry::class.java)

                        storage?.add(secureStoreEntry)
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            // When no file exists yet, an empty array is written so that later reads find it.
            serialize(context)
        }
    }

    fun clear() {
        // Only the file is deleted; a set already loaded stays in memory.
        val path = "${context.filesDir}/$STORAGE_FILE_NAME"
        val file = File(path)

        if (file.exists()) {
            file.delete()
        }
    }

    private enum class ObjectType {
        STRING,
        INTEGER,
        LONG
    }

    companion object {
        private const val STORAGE_FILE_NAME = "secureStore"
    }
}
