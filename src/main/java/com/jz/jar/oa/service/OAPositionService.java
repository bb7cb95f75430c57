/*
 * Fetches positions through OAPositionRepository and reduces each one to a PositionWrapper that
 * holds only its id and name, keyed by id.
 */
package com.jz.jar.oa.service;

import com.jz.jar.oa.repository.OAPositionRepository;
import com.jz.jar.oa.wrapper.PositionWrapper;
import com.jz.jooq.oa.tables.pojos.Position;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Title: OAPositionService
 */
@Lazy
@Service
public class OAPositionService {
    @Autowired
    private OAPositionRepository positionRepository;

    /** positionId → the position's id and name. */
    public Map<String,PositionWrapper> mutiGetSimplePositionMap(Collection<String> positionIds){
        // Ids with no row are missing from the map. Collectors.toMap throws IllegalStateException
        // if two fetched rows share an id.
        return positionRepository.mutiGetPositions(positionIds).stream()
                .collect(Collectors.toMap(Position::getId, it -> new PositionWrapper(it.getId(), it.getName())));
    }
}
