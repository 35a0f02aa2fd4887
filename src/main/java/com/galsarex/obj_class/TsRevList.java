/*
 * Holds RevNode objects in a doubly linked chain ordered by RevNode.compareTo, with the same
 * ROOT/END ends, running Size, isChange flag and single shared cursor as TsList. add() ignores any
 * exception thrown while clearing the incoming node, and sort() prints nothing. The iterator's
 * remove() relinks each neighbour separately, so removing the only node empties both ROOT and END.
 */
package com.galsarex.obj_class;

import java.util.Iterator;
import java.util.LinkedList;

public class TsRevList<T> implements Iterator<T>{

	private int Size=0;
	private boolean UniqueKey=false;
	//TS Val
	
	private RevNode ROOT=null;
    private RevNode END=null;
    
    private RevNode iterator_point=null;
    
    //Mark if the list is dirty
    boolean isChange=false;
    
    public void dump(){
    	RevNode root=ROOT;
    	System.out.println("=================Size "+Size+"=====================");
    	while(root!=null){
    		System.out.println(root.ts);
    		root=root.next;
    	}
    	System.out.println("=================Size "+Size+"=====================");
    }
    
    @SuppressWarnings("unchecked")
	public LinkedList<T> toArray(){
    	RevNode root=ROOT;
    	LinkedList<T> retVal=new LinkedList<T>();
    	while(root!=null){
    		retVal.add((T)root);
    		root=root.next;
    	}
    	return retVal;
    }
    
	public int size() {
		if(ROOT==null )return 0;
		
		RevNode root=ROOT;Size=0;
		while(root!=null){
			root=root.next;Size++;
		}isChange=false;
		return Size;
	}
	
	@SuppressWarnings("unchecked")
	public T getLastItem(){
		if(ROOT==null )return null;
		
		RevNode root=ROOT;
		while(root!=null){
			if(root.next==null)return (T)root;
			root=root.next;
		}
		return null;
	}
	
	/**
	 * One pass that unlinks each node comparing above its successor and reinserts it from that
	 * successor onward. Size-- offsets add()'s increment for an already counted node, and the
	 * return value tells whether anything moved.
	 */
	public boolean sort(){
		RevNode root=ROOT;
		boolean flag=false;
		while(root!=null){
			if(root.next!=null){
				if(root.compareTo(root.next)>0){
					if(root.prev!=null && root.next!=null){
						root.prev.next=root.next;
						root.next.prev=root.prev;
					}
					else if(root.prev==null){
						ROOT=root.next;ROOT.prev=null;
					}
					add(root, root.next);
					Size--;
					flag=true;
				}
			}
			root=root.next;
		}
		isChange=flag;
		return flag;
	}
	
	@SuppressWarnings("unchecked")
	public T remove(int index){
		RevNode root=ROOT;
    	while(index>=0){
        	if(index==0){
        		if(ROOT==root){
    				ROOT=root.next;
    				if(ROOT!=null)ROOT.prev=null;
    			}
        		else if(END==root){
    				END=root.prev;
    				END.next=null;
    			}
        		else{
        			if(root.prev!=null && root.next!=null){
        				root.prev.next=root.next;
        				root.next.prev=root.prev;
        			}
        		}
        		root.clear();
        		Size--;isChange=true;
        		return (T)root;
        	}
        	index--;
    		if(root.next!=null)root=root.next;
    		else return null;
    	}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public T get(int index){
		RevNode root=ROOT;
    	while(index>0){
        	index--;
        	if(root.next!=null)root=root.next;
        	else return null;
    	}
    	return (root!=null)?(T)root:null;
	}
	
	public boolean isUniqueKey() {
		return UniqueKey;
	}

	public void setUniqueKey(boolean uniqueKey) {
		UniqueKey = uniqueKey;
	}

	public boolean add(RevNode n){
		return add(n, ROOT);
    }

	/**
	 * Links n before the first node, from root onward, that it compares below. An equal node is
	 * scanned past unless UniqueKey makes the call return false.
	 */
	boolean add(RevNode n,RevNode root){
		//root is the beginning node
		try{n.clear();}catch(Exception e){}
		isChange=true;
		if(ROOT==null){
			ROOT=n;END=n;Size++;return true;
		}
		
		while(root!=null){
			int m=n.compareTo(root);
			switch(m){
			// A node with no predecessor is the head, so n replaces ROOT.
			case -1:if(root.prev==null){ROOT.prev=n;n.next=ROOT;ROOT=n;Size++;return true;}
					root.prev.next=n;n.prev=root.prev;
					n.next=root;root.prev=n;
					Size++;return true;
			case 0:if(UniqueKey)return false;//return false for not add;
			case 1:if(root.next==null){root.next=n;n.prev=root;END=n;Size++;return true;}
					root=root.next;
					break;
			}
		}
		return false;
	}
	
    public Iterator<T> iterator() {
        iterator_point=ROOT;
        return this;
    }
    
    /**
     * The cursor is the node next() returns, so this reports true for a non-null cursor that has a
     * successor or sits at END or ROOT, and false once the cursor is null.
     */
    public boolean hasNext(){
    	if(iterator_point==null){
    		return false;
    	}
    	else if(iterator_point.next!=null){
    		return true;
    	}
    	
    	if(iterator_point==END) return END!=null;
    	if(iterator_point==ROOT) return ROOT!=null;
    	
		return false;
    }
    
	
	@SuppressWarnings("unchecked")
    public T next(){
    	T obj=(T)iterator_point;iterator_point=iterator_point.next;
		return obj;
    }
    
    /**
     * Removes the node the cursor points at, that is the one next() would return, then moves the
     * cursor to its former successor.
     */
    public void remove(){
    	isChange=true;RevNode n=iterator_point.next;
		if(iterator_point.prev!=null && iterator_point.next!=null){
			iterator_point.prev.next=iterator_point.next;
			iterator_point.next.prev=iterator_point.prev;
		}
		else{
			if(iterator_point.prev!=null)iterator_point.prev.next=iterator_point.next; else ROOT=iterator_point.next;
			if(iterator_point.next!=null)iterator_point.next.prev=iterator_point.prev; else END=iterator_point.prev;
		}
		iterator_point.clear();
    	iterator_point=n;Size--;
    	
    }
}
