package transforms

import flows.FlowSource

interface UpstreamFlow : FlowSource
