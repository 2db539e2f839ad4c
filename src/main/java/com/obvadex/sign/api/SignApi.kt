/*
 * Holds endpoint URLs for the sign-in task list and reward claims.
 */
package com.obvadex.sign.api

object SignApi {

    /**
     * 任务列表
     */
    const val SIGN_LIST = "https://api.example/wall/v2/newbie/list"

    /**
     * 任务奖励领取
     */
    const val SIGN_TASK_DAY = "https://api.example/wall/v2/newbie/task"
}
