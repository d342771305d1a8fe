/*
 * Packs the file list and the record list into one InvalidDataState for zipping.
 */
package duration

import app.data.validation.InvalidDataState
import io.reactivex.functions.BiFunction

class ListPairCombiner<File, Record> : BiFunction<List<File>, List<Record>, InvalidDataState> {
    override fun apply(t1: List<File>, t2: List<Record>) = InvalidDataState(t1, t2)
}
