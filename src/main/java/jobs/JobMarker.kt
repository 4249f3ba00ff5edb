package jobs

enum class JobMarker { DEFAULT }
