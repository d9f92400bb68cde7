package com.fenveria.tsf.imuse.api.bean

/**
 * Request parameters adding only the nine-grid cell code to whatever BaseApiParams supplies.
 */
class NineGridMarketingParams(var code: String?) : BaseApiParams() {
}
