package com.rt.b2b.delivery.domain.usecase.manager

import api.facade.DeliveryRepository

/**
 * Keeps a private DeliveryRepository reference and declares no members that read it.
 */
class ManagerSourceHolder(
    private val repository:DeliveryRepository
)
