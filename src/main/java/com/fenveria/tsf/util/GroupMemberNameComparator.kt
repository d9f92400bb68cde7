package com.fenveria.tsf.util

import com.fenveria.tsf.model.FriendGroup

class GroupMemberNameComparator : Comparator<FriendGroup.GroupMember> {

    override fun compare(
        first: FriendGroup.GroupMember,
        second: FriendGroup.GroupMember
    ): Int {
        // Orders members by name. A null
        // name throws.
        return compareValues(
            first.name!!,
            second.name!!
        )
    }
}
