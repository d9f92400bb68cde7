package comparator

import com.fenveria.tsf.model.Poi

/**
 * Orders places by the distance held for each in distances, nearest first; a place without a
 * distance comes last. kind 0 sorts featured places, kind 1 a category's places.
 */
class PoiComparator(private val distances: Map<Poi, Double?>, private val kind: Int) : Comparator<Poi> {
    override fun compare(a: Poi, b: Poi): Int =
        compareValues(distances[a] ?: Double.MAX_VALUE, distances[b] ?: Double.MAX_VALUE)
}
