package app.dashboard

import app.bottombar.Tile2

/** The dashboard's tile order: by each button's stored position (written from its call). */
class DashboardOrder : Comparator<Tile2> {
    override fun compare(a: Tile2, b: Tile2): Int = a.position.compareTo(b.position)
}
